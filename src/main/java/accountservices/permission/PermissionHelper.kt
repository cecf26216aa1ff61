package accountservices.permission

import android.content.Context
import androidx.activity.ComponentActivity
import app.permission.PermissionRationale
import app.permission.PermissionRequester
import app.permission.PermissionUtils
import com.ralbenex.permissions.PermissionsDialog
import model.PermissionItem

/** The permissions page's rows, their texts, and the request a tap on a row makes. */
object PermissionHelper {
    /** Rows registered for the page; the page adds the manifest's permissions. */
    val requestedPermissions = mutableListOf<PermissionItem>()

    /** The same rows, under the name the settings screen registers them by. */
    val permissionItems get() = requestedPermissions

    /** Permissions the page leaves out. */
    val deniedPermissions = mutableListOf<PermissionItem>()

    /** The permission's reason, as the request banner numbers it; the name when it has none. */
    fun getPermissionRationale(name: String, context: Context): String =
        PermissionRationale.permissionLabels[name]?.let { context.getString(it) } ?: name

    /** The system's description of the permission; empty when the device has none. */
    fun getPermissionLabel(name: String, context: Context): String = try {
        val manager = context.packageManager
        manager.getPermissionInfo(name, 0).loadDescription(manager)?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getStorageAccessLevel(context: Context): Int = PermissionUtils.getMediaAccessLevel(context)

    /** Asks for the row's permission; a refusal for good offers the app's settings page. */
    fun requestPermission(activity: ComponentActivity, item: PermissionItem, context: Context) {
        val dialog = PermissionsDialog(activity, arrayOf(item.name)) {}
        PermissionRequester.request(activity, dialog, false, item.name)
    }
}
