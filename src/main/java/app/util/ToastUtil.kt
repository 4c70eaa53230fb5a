package app.util

import android.content.Context
import android.widget.Toast

/**
 * Builds the app's plain toasts (LibFunction's showToast helpers call normal(...).show()).
 */
object ToastUtil {
    fun normal(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
