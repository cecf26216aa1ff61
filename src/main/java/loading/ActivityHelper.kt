package loading

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes

/**
 * Toasts and the loading dialog of a screen (BaseActivity, and BaseFragment through its activity).
 * A modal loading dialog dims the screen and can't be cancelled.
 */
interface ActivityHelper {
    val loadDialog: DialogHost?

    fun showToast(msg: String)
    fun showToastRes(@StringRes resId: Int)
    fun showLoading(modal: Boolean = true, durationMillis: Long = 0L)
    fun showLoadingRes(@StringRes messageRes: Int, modal: Boolean = true, durationMillis: Long = 0L)
    fun showLoadingMessage(message: String?, modal: Boolean = true, durationMillis: Long = 0L)
    fun hideLoading(modal: Boolean = true)
    fun setLoadingVisible(visible: Boolean)
    fun dismissLoading()

    fun showDefaultLoading(modal: Boolean = true, durationMillis: Long = 0L) = showLoading(modal, durationMillis)

    fun showMessage(message: String?, modal: Boolean = true, durationMillis: Long = 0L) =
        showLoadingMessage(message, modal, durationMillis)

    fun showMessageRes(@StringRes messageRes: Int, modal: Boolean = true, durationMillis: Long = 0L) =
        showLoadingRes(messageRes, modal, durationMillis)

    fun hideLoadingDelayed(modal: Boolean = true, durationMillis: Long = 0L) {
        Handler(Looper.getMainLooper()).postDelayed({ hideLoading(modal) }, durationMillis)
    }
}

/** Shows [helper]'s loading dialog with the defaults. */
fun showLoading(helper: ActivityHelper) = helper.showLoading()
