/*
 * Runs DialogHost calls on the main thread on behalf of screens. Each *OnUi method calls straight
 * through when already on the main looper and otherwise posts the same call with
 * activity.runOnUiThread. The show variants first return early if the activity is finishing. The
 * showLoading family sets cancelability to !modal before showing with modal as the dim flag, and
 * hiding sets cancelability back to true after hide.
 */
package com.ralbenex.commonbase.base.dialog

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import loading.DialogHost

object LoadDialogHelper {

    /**
     * Exceptions are printed and dropped. When the work is posted, the try covers only the
     * posting; the posted block runs later, outside it.
     */
    private inline fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideDialogSafely(activity: Activity, loadDialog: DialogHost) {
        runSafely {
            if (isMainThread()) {
                hideAndRestoreCancelable(loadDialog, activity)
                return
            }
            activity.runOnUiThread { hideAndRestoreCancelable(loadDialog, activity) }
        }
    }

    /**
     * Runs on the main thread, so setCancelableOnUi takes its direct branch. This undoes the false
     * set by a modal show.
     */
    private fun hideAndRestoreCancelable(dialog: DialogHost, activity: Activity) {
        dialog.hide()
        setCancelableOnUi(activity, dialog, true)
    }

    private fun isMainThread(): Boolean {
        // myLooper is null on threads without a looper, and those count as off the main thread.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * Unlike the show methods, there is no isFinishing check here, so cancelability changes even
     * when the show that follows is skipped.
     */
    fun setCancelableOnUi(activity: Activity, loadDialog: DialogHost, cancel: Boolean) {
        if (isMainThread()) {
            setCancelable(loadDialog, cancel)
            return
        }
        activity.runOnUiThread { setCancelable(loadDialog, cancel) }
    }

    @JvmStatic fun setCancelable(dialog: DialogHost, cancel: Boolean) {
        dialog.updateCancelable(cancel)
    }

    fun setCanceledOnTouchOutsideOnUi(
        activity: ComponentActivity,
        loadDialog: DialogHost,
        cancel: Boolean
    ) {
        if (isMainThread()) {
            setCanceledOnTouchOutside(loadDialog, cancel)
            return
        }
        activity.runOnUiThread { setCanceledOnTouchOutside(loadDialog, cancel) }
    }

    @JvmStatic fun setCanceledOnTouchOutside(dialog: DialogHost, cancel: Boolean) {
        dialog.updateCanceledOnTouchOutside(cancel)
    }

    fun showResOnUi(
        activity: Activity,
        loadDialog: DialogHost,
        @StringRes messageId: Int,
        isLight: Boolean,
        dateTime: Long
    ) {
        if (activity.isFinishing) {
            return
        }
        // The posted path calls showResMessage, which makes the same showRes call.
        try {
            if (isMainThread()) {
                loadDialog.showRes(messageId, isLight, dateTime)
                return
            }
            activity.runOnUiThread { showResMessage(loadDialog, messageId, isLight, dateTime) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showTextOnUi(
        activity: Activity,
        loadDialog: DialogHost,
        message: String?,
        isLight: Boolean,
        dateTime: Long
    ) {
        if (activity.isFinishing) {
            return
        }
        try {
            if (isMainThread()) {
                loadDialog.showText(message, isLight, dateTime)
                return
            }
            activity.runOnUiThread { showTextMessage(loadDialog, message, isLight, dateTime) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JvmStatic wrappers like this one serve as the bodies of posted runnables and give Java
     * callers a static entry.
     */
    @JvmStatic fun showResMessage(
        dialog: DialogHost,
        @StringRes resId: Int,
        isLight: Boolean,
        delay: Long
    ) {
        dialog.showRes(resId, isLight, delay)
    }

    fun showOnUi(activity: Activity, loadDialog: DialogHost, isLight: Boolean, delay: Long) {
        if (activity.isFinishing) {
            return
        }
        try {
            if (isMainThread()) {
                loadDialog.show(isLight, delay)
                return
            }
            activity.runOnUiThread { showDialog(loadDialog, isLight, delay) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic fun showDialog(dialog: DialogHost, isActive: Boolean, delay: Long) {
        dialog.show(isActive, delay)
    }

    @JvmStatic fun showTextMessage(
        dialog: DialogHost,
        message: String?,
        isLight: Boolean,
        delay: Long
    ) {
        dialog.showText(message, isLight, delay)
    }

    // The screens' names (BaseActivity, BaseFragment): a modal dialog dims and can't be cancelled.
    fun showLoading(activity: Activity, loadDialog: DialogHost, modal: Boolean, delay: Long) {
        // Example: modal true makes the dialog non-cancelable, then shows it dimmed. Off the main
        // thread, both steps are posted and run in that order.
        setCancelableOnUi(activity, loadDialog, !modal)
        showOnUi(activity, loadDialog, modal, delay)
    }

    fun showLoadingRes(activity: Activity, loadDialog: DialogHost, @StringRes messageId: Int, modal: Boolean, delay: Long) {
        setCancelableOnUi(activity, loadDialog, !modal)
        showResOnUi(activity, loadDialog, messageId, modal, delay)
    }

    fun showLoadingMessage(activity: Activity, loadDialog: DialogHost, message: String?, modal: Boolean, delay: Long) {
        setCancelableOnUi(activity, loadDialog, !modal)
        showTextOnUi(activity, loadDialog, message, modal, delay)
    }

    fun hideLoading(activity: ComponentActivity, loadDialog: DialogHost, canceledOnTouchOutside: Boolean) {
        // hideDialogSafely already sets cancelable back to true; the touch-outside flag is applied
        // separately afterwards.
        hideDialogSafely(activity, loadDialog)
        setCanceledOnTouchOutsideOnUi(activity, loadDialog, canceledOnTouchOutside)
    }

    fun setLoadingVisible(activity: Activity, loadDialog: DialogHost, visible: Boolean) {
        // Showing here always dims, uses no delay and leaves cancelability as it was.
        if (visible) showOnUi(activity, loadDialog, true, 0L) else hideDialogSafely(activity, loadDialog)
    }

    fun dismissLoading(activity: Activity, loadDialog: DialogHost) = hideDialogSafely(activity, loadDialog)
}
