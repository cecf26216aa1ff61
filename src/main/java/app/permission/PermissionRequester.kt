package app.permission

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.permissions.PermissionCallbacks
import com.ralbenex.permissions.PermissionTopDialog
import com.ralbenex.permissions.PermissionsDialog
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The one permission request (the code also names it `app.request.PermissionRequest`,
 * `app.requester.PermissionRequester` and `s4.PermissionRequester`): the permissions asked for an
 * activity, and the dialog that gets the outcome.
 */
class PermissionRequester(activity: ComponentActivity?, vararg permissions: String) {
    val activity = WeakReference(activity)
    val permissions: Array<out String> = permissions
    var dialog: PermissionsDialog? = null

    fun onPermissionGranted() {
        dialog?.callback?.invoke(true)
    }

    fun onPermissionDenied() {
        dialog?.notifyDenied()
    }

    companion object {
        /**
         * Asks for [permissions]; while the system prompt is up, the top banner shows the numbered
         * reasons. The outcome goes to [dialog] through [PermissionCallbacks.onResult].
         */
        @JvmStatic
        fun request(
            activity: ComponentActivity,
            dialog: PermissionsDialog,
            skipRationale: Boolean,
            vararg permissions: String
        ) {
            val banner = PermissionTopDialog(activity, *permissions)
            banner.job = activity.lifecycleScope.launch {
                DelayedDialogCoroutine(PermissionRationale.delayMillis, banner)
            }
            PermissionUtils.requestPermissions(activity, arrayOf(*permissions)) { granted ->
                banner.dismiss()
                PermissionCallbacks.onResult(granted, skipRationale, activity, dialog, *permissions)
            }
        }
    }
}
