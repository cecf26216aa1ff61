package app.permission

import android.Manifest
import android.content.Context
import android.os.Build

/**
 * Builds the rationale text from the given permissions that are not yet granted.
 */
class PermissionRationale(
    private val context: Context,
    vararg permissions: String
) {
    private val permissions: Array<out String>
    init {
        this.permissions = permissions;
    }

    fun buildRationaleMessage(): String {
        val rationaleBuilder = StringBuilder()
        var currentIndex = 1
        // When READ_EXTERNAL_STORAGE is in the list, WRITE_EXTERNAL_STORAGE gets no line of its
        // own.
        val shouldShowWriteStoragePermissionRationale: Boolean = permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        for (i in permissions.indices) {
            val permissions = permissions[i]
            if (!PermissionUtils.hasPermissions(
                        context,
                        permissions
                    ) && !(shouldShowWriteStoragePermissionRationale && permissions == Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {

                val hashMap = permissionLabels
                val permission = permissions
                val labelStringId: Int? = hashMap[permission]
                var label: String? = null
                // A missing or non-positive label id skips the permission without using up a
                // number. For example, missing CAMERA, an unlabelled permission and RECORD_AUDIO
                // give "1.<camera label>\n2.<audio label>\n".
                if (labelStringId != null && labelStringId > 0) {
                    label = context.getString(labelStringId)
                    if (label != null) {
                        rationaleBuilder.append(currentIndex++).append(".").append(label).append("\n")
                    }
                }
            }
        }
        // Empty when every permission is granted or has no label.
        val text = rationaleBuilder.toString();
        return text
    }

    companion object {
        val enabled = true

        val titleRes = 2131427390

        val buttonRes = 2131427391

        val delayMillis: Long = 250

        /**
         * Built once when the companion is first used. The API 33+ entries exist only on devices
         * at that level, so those permissions get no line elsewhere.
         */
        val permissionLabels = HashMap<String, Int>().apply {
            put(Manifest.permission.READ_EXTERNAL_STORAGE, 2131755238)
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2131755239)
            put(Manifest.permission.CAMERA, 2131755228)
            put(Manifest.permission.READ_PHONE_STATE, 2131755236)
            put(Manifest.permission.RECORD_AUDIO, 2131755237)
            if (Build.VERSION.SDK_INT >= 33) {
                put(Manifest.permission.READ_MEDIA_IMAGES, 2131755234)
                put(Manifest.permission.READ_MEDIA_VIDEO, 2131755235)
                put(Manifest.permission.READ_MEDIA_AUDIO, 2131755233)
                put(Manifest.permission.POST_NOTIFICATIONS, 2131755232)
            }
            val stringId1 = 2131755433
            // Fine and coarse location share one label.
            put(Manifest.permission.ACCESS_FINE_LOCATION, stringId1)
            put(Manifest.permission.ACCESS_COARSE_LOCATION, stringId1)
            put(Manifest.permission.READ_CALENDAR, 2131755443)
            put(Manifest.permission.WRITE_CALENDAR, 2131755473)
            put("com.android.alarm.permission.SET_ALARM", 2131755461)
            put(Manifest.permission.SET_WALLPAPER, 2131755465)
            put(Manifest.permission.SET_WALLPAPER_HINTS, 2131755463)
            put(Manifest.permission.VIBRATE, 2131755471)
            put(Manifest.permission.NFC, 2131755437)
            put(Manifest.permission.INSTALL_PACKAGES, 2131755431)
            put(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, 2131755435)
            put(Manifest.permission.SYSTEM_ALERT_WINDOW, 2131755468)
            // 覆盖前面 READ_PHONE_STATE 的文案
            put(Manifest.permission.READ_PHONE_STATE, 2131755447)
            put(Manifest.permission.WRITE_CONTACTS, 2131755477)
            put(Manifest.permission.WRITE_CALL_LOG, 2131755475)
            put(Manifest.permission.READ_CONTACTS, 2131755445)
            put(Manifest.permission.READ_SMS, 2131755449)
            put(Manifest.permission.SEND_SMS, 2131755459)
            put(Manifest.permission.REQUEST_INSTALL_PACKAGES, 2131755455)
        }

        val messageRes = 2131755240

        val positiveTextRes = 2131755230

        val negativeTextRes = 2131755229

        val iconRes = 2131755231
    }

}
