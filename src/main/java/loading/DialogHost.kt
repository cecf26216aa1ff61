package loading

import android.graphics.RectF
import androidx.annotation.StringRes

/**
 * A loading dialog as the screens drive it (LoadDialog is the one the app has): shown with a text
 * or a string resource, dimmed or not, after an optional delay.
 */
interface DialogHost {
    fun showRes(@StringRes messageId: Int, isLight: Boolean, dateTime: Long)
    fun showRes(@StringRes stringId: Int, delay: Long)
    fun showText(message: String?, delay: Long = 0L)
    fun showText(message: String?, dim: Boolean, delay: Long)
    fun show(isLight: Boolean, dateTime: Long)
    fun showAfter(dateTime: Long)
    fun showMessage(messageId: Int?, messageStr: String?, isLight: Boolean, dateTime: Long)
    fun hide()
    fun setCancelArea(cancelRectF: RectF, isLight: Boolean, delay: Long)
    fun updateCancelable(cancel: Boolean)
    fun updateCanceledOnTouchOutside(canceledOnTouchOutside: Boolean)
}
