package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.norvilia.shop.databinding.DialogLoadingBinding

/** The progress spinner (dialog_loading) shown while a request runs; cancelable lets back close it. */
class LoadingDialog(context: Context, cancelable: Boolean = false) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
    }
}
