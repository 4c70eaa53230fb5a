package callback

import android.view.View

/**
 * The data-binding click callback (what data binding generates as callback.OnClickListener): it
 * passes the click on to the binding with the source id of the view it was set on.
 */
class InputDialogClickHandler(private val mListener: Callback, private val mSourceId: Int) : View.OnClickListener {
    interface Callback {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View)
    }

    override fun onClick(callbackArg_0: View) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0)
    }
}
