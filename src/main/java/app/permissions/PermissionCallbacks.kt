package app.permissions

import android.os.Build
import androidx.activity.ComponentActivity
import app.permission.PermissionUtils
import com.ralbenex.permissions.PermissionsDialog

/**
 * The permission branch of [SdkUtils] (`onPermissionResult`), under the name the code calls it by:
 * the rest of SdkUtils is kotlin-reflect and Alipay internals, so that file stays out of the build.
 */
object PermissionCallbacks {
    @JvmStatic
    fun onResult(
        allGranted: Boolean, skipRationale: Boolean, activity: ComponentActivity,
        dispatcher: PermissionsDialog, vararg permissions: String
    ) {
        if (allGranted) {
            dispatcher.callback.invoke(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" in permissions &&
            PermissionUtils.hasPermissions(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        ) {
            // A partial media grant is reported as denied, without the never-ask-again dialog.
            dispatcher.notifyDenied()
        } else {
            // No rationale wanted after a refusal means the user chose never to be asked again.
            val neverAskAgain = !PermissionUtils.shouldShowRationale(activity, *permissions)
            if (!skipRationale && neverAskAgain) {
                if (dispatcher.allowCancel) {
                    // The dialog then offers the app's settings page.
                    dispatcher.permanentlyDenied = true
                    dispatcher.show()
                } else {
                    dispatcher.callback.invoke(false)
                }
            } else {
                dispatcher.notifyDenied()
            }
        }
    }
}
