package app.ui.listener

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** When each listener last passed a click on. */
private val lastClickTimes = WeakHashMap<ClickListener, Long>()

/**
 * A View.OnClickListener that drops a click coming within 500 ms of the last one it passed on (a
 * double tap opening a dialog twice); the clicks it passes on go to onClicked.
 */
fun interface ClickListener : View.OnClickListener {
    fun onClicked(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[this]
        if (last != null && now - last in 0 until 500) return
        lastClickTimes[this] = now
        onClicked(v)
    }
}
