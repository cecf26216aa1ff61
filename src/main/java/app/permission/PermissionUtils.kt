/*
 * Checks and requests runtime permissions for an activity, with special handling for all-files
 * storage access and for permissions that need a minimum API level. hasPermissions() is the shared
 * check: requestPermissions() calls it first to answer at once when everything is held, and calls
 * it again after the settings screen returns. Requests go through DelegatingResultLauncher
 * instances registered on the activity's result registry, so each call registers a new key that is
 * dropped after its result. The media-level helpers turn grant state into the codes 1, 2 or 3.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.SimpleArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ralbenex.permissions.RequestManageExternalStoragePermissionSetting

object PermissionUtils {

    /**
     * Maps a permission name to the lowest API level on which it is checked; hasPermissions()
     * treats it as held on older devices.
     */
    val sdkRequirements: SimpleArrayMap<String, Int> = SimpleArrayMap<String, Int>(13)

    init {
        sdkRequirements.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14)
        sdkRequirements.put("android.permission.READ_CALL_LOG", 16)
        sdkRequirements.put("android.permission.READ_EXTERNAL_STORAGE", 16)
        sdkRequirements.put("android.permission.WRITE_CALL_LOG", 16)
        sdkRequirements.put("android.permission.BODY_SENSORS", 20)
        sdkRequirements.put("android.permission.SYSTEM_ALERT_WINDOW", 23)
        sdkRequirements.put("android.permission.WRITE_SETTINGS", 23)
        sdkRequirements.put("android.permission.READ_PHONE_NUMBERS", 26)
        sdkRequirements.put("android.permission.ANSWER_PHONE_CALLS", 26)
        sdkRequirements.put("android.permission.ACCEPT_HANDOVER", 28)
        sdkRequirements.put("android.permission.ACCESS_MEDIA_LOCATION", 29)
        sdkRequirements.put("android.permission.ACCESS_BACKGROUND_LOCATION", 29)
        sdkRequirements.put("android.permission.READ_MEDIA_IMAGES", 33)
        sdkRequirements.put("android.permission.READ_MEDIA_VIDEO", 33)
    }

    /**
     * 判断是否已经获取权限
     *
     * @param context
     * @param permissions 单个或多个权限
     * @return true 获取该权限 false 没有获取该权限
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Empty input returns true. On API 30+, MANAGE_EXTERNAL_STORAGE is decided by
        // Environment.isExternalStorageManager(); a false answer is returned at once, otherwise the
        // remaining permissions are still checked.
        val permissionList = permissions

        for (index in permissions.indices) {
            val permission = permissionList[index]
            if ("android.permission.MANAGE_EXTERNAL_STORAGE" == permission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    return false
                }
                continue
            }
            // Example: on API 28, READ_MEDIA_IMAGES needs 33, so it is skipped and counts as held.
            // Permissions absent from the map are always checked.
            val minSdkVersion: Int? = sdkRequirements[permission]
            if (minSdkVersion != null && Build.VERSION.SDK_INT < minSdkVersion) {
                continue
            }

            Log.e("xj_test", "hasSelfPermission:" + permission + "  " + ContextCompat.checkSelfPermission(context, permission))
            // Any RuntimeException thrown by the check counts as not held, and the method returns
            // false.
            try {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    continue
                }
                return false
            } catch (exception: RuntimeException) {
                return false
            }
        }
        return true
    }


    /**
     * Returns 1 when READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is granted on API 33+, or when
     * READ_EXTERNAL_STORAGE is granted; 2 when only READ_MEDIA_VISUAL_USER_SELECTED is granted on
     * API 34+; otherwise 3. The media checks run first, so a full grant wins over the
     * user-selected one.
     */
    fun getMediaAccessLevel(context: Context): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.READ_MEDIA_IMAGES"
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.READ_MEDIA_VIDEO"
                ) == PackageManager.PERMISSION_GRANTED) {
                return 1
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            ) == PackageManager.PERMISSION_GRANTED) {
            return 2
        }
        return if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        ) 1 else 3
    }

    /**
     * Returns the same codes as getMediaAccessLevel(), except that READ_MEDIA_VIDEO alone never
     * yields 1 here: with only video granted on API 34+, the result falls through to the
     * user-selected check and then the legacy storage check.
     */
    fun getLegacyMediaAccessLevel(context: Context): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_MEDIA_IMAGES"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return 1
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return 2
        } else {
            return if (ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 3
        }
    }

    /**
     * onComplete is called with true at once when hasPermissions() already passes; otherwise it is
     * called from the registry callback after the request returns.
     */
    fun requestPermissions(
        activity: ComponentActivity,
        permissions: Array<String>,
        onComplete: (Boolean) -> Unit
    ) {

        // Only a request made up of exactly MANAGE_EXTERNAL_STORAGE takes the settings-screen
        // path; mixed with other permissions, it goes through the normal runtime request.
        if (permissions.size == 1 && "android.permission.MANAGE_EXTERNAL_STORAGE" == permissions[0]) {
            if (hasPermissions(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                onComplete(true)
                return
            }
            Log.e("xj_test", "requestMultiplePermissions: ")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val contract = RequestManageExternalStoragePermissionSetting();
                val delegatingLauncher = DelegatingResultLauncher(contract)
                // 从设置页返回后重新检查权限
                delegatingLauncher.register(
                    activity.activityResultRegistry,
                    ActivityResultCallback { _ ->
                        onComplete(hasPermissions(activity, "android.permission.MANAGE_EXTERNAL_STORAGE"))
                    }
                );
                // The launcher unregisters itself after the settings result, so each call uses one
                // temporary registration.
                delegatingLauncher.launch(Unit);
            } else {
                // No all-files access before API 30: the request is answered as denied.
                onComplete(false)
            }
        } else {
            // Permissions below their minimum API level count as held here, so such a request can
            // finish with true without showing any dialog.
            if (hasPermissions(activity, *permissions)) {
                onComplete(true);
                return
            }
            val contract = ActivityResultContracts.RequestMultiplePermissions();
            val delegatingLauncher = DelegatingResultLauncher(contract);
            delegatingLauncher.register(
                activity.activityResultRegistry,
                ActivityResultCallback<Map<String, Boolean>> { result ->
                    onComplete(!result.containsValue(false))
                }
            )
            val size = permissions.size;
            // 创建一个数组，并将元素复制到该数组中
            var copiedArray = Array(size) { "" }
            // Copies into a fresh Array<String> to match the contract's input type; the order is
            // unchanged.
            for (i in 0 until size) {
                copiedArray[i] = permissions[i];
            }
            delegatingLauncher.launch(copiedArray);
        }
    }

    /**
     * Returns true as soon as any permission needs a rationale; an empty argument list gives
     * false.
     */
    fun shouldShowRationale(activity: ComponentActivity, vararg permissions: String): Boolean {
        if (permissions.size != 0) {
            for (index in permissions.indices) {
                val permission = permissions[index];
                val flag = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                Log.e("xj_test", "shouldShowRequestPermissionRationale: " + permission + " " + flag);
                if (flag) {
                    return true;
                }
            }
        }

        return false;
    }

}
