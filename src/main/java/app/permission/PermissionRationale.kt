/*
 * Builds a numbered, newline-separated list of readable labels for the requested permissions that
 * the app does not yet hold, and looks each label up in a static table from permission to string
 * resource. The companion also holds fixed resource numbers, an enable flag and a delay value.
 * buildRationaleMessage() calls PermissionUtils.hasPermissions for each permission, so its output
 * changes as grants change.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.os.Build
import com.soldadex.chess.R

class PermissionRationale(
    private val context: Context,
    vararg permissions: String
) {
    private val permissions: Array<out String>
    init {
        this.permissions = permissions;
    }

    /**
     * Iterates in the order the permissions were passed, so the order of the message matches the
     * constructor arguments.
     */
    fun buildRationaleMessage(): String {
        val rationaleBuilder = StringBuilder()
        var currentIndex = 1
        // When READ_EXTERNAL_STORAGE is requested, WRITE_EXTERNAL_STORAGE gets no separate line,
        // so storage is listed once.
        val shouldShowWriteStoragePermissionRationale: Boolean = permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        for (i in permissions.indices) {
            val permissions = permissions[i]
            // Example: with READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA, none
            // granted, the result is "1.<read label>\n2.<camera label>\n"; when all are granted,
            // or the list is empty, the result is an empty string.
            if (!PermissionUtils.hasPermissions(
                        context,
                        permissions
                    ) && !(shouldShowWriteStoragePermissionRationale && permissions == Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {

                val hashMap = permissionLabels
                val permission = permissions
                val labelStringId: Int? = hashMap[permission]
                var label: String? = null
                // Permissions missing from the table, or mapped to a non-positive id, are skipped
                // without using up a number.
                if (labelStringId != null && labelStringId > 0) {
                    label = context.getString(labelStringId)
                    if (label != null) {
                        // currentIndex advances only when a line is actually appended, so the
                        // numbering has no gaps.
                        rationaleBuilder.append(currentIndex++).append(".").append(label).append("\n")
                    }
                }
            }
        }
        val text = rationaleBuilder.toString();
        return text
    }

    companion object {
        val enabled = true

        val titleRes = 2131427390

        val buttonRes = 2131427391

        val delayMillis: Long = 250

        /**
         * Built once, when the companion is first used. The media and notification entries exist
         * only on API 33 and above, so lookups for them on older devices return null.
         */
        val permissionLabels = HashMap<String, Int>().apply {
            put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_label_read_storage)
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_label_write_storage)
            put(Manifest.permission.CAMERA, R.string.permission_label_camera)
            put(Manifest.permission.READ_PHONE_STATE, R.string.permission_label_phone_state)
            put(Manifest.permission.RECORD_AUDIO, R.string.permission_label_record_audio)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                put(Manifest.permission.READ_MEDIA_IMAGES, R.string.permission_label_media_images)
                put(Manifest.permission.READ_MEDIA_VIDEO, R.string.permission_label_media_video)
                put(Manifest.permission.READ_MEDIA_AUDIO, R.string.permission_label_media_audio)
                put(Manifest.permission.POST_NOTIFICATIONS, R.string.permission_label_notifications)
            }
            // Fine and coarse location share one label, so if both are requested and missing, that
            // label appears twice.
            val stringId1 = R.string.permission_label_location
            put(Manifest.permission.ACCESS_FINE_LOCATION, stringId1)
            put(Manifest.permission.ACCESS_COARSE_LOCATION, stringId1)
            put(Manifest.permission.READ_CALENDAR, R.string.permission_label_read_calendar)
            put(Manifest.permission.WRITE_CALENDAR, R.string.permission_label_write_calendar)
            put("com.android.alarm.permission.SET_ALARM", R.string.permission_label_set_alarm)
            put(Manifest.permission.SET_WALLPAPER, R.string.permission_label_set_wallpaper)
            put(Manifest.permission.SET_WALLPAPER_HINTS, R.string.permission_label_wallpaper_hints)
            put(Manifest.permission.VIBRATE, R.string.permission_label_vibrate)
            put(Manifest.permission.NFC, R.string.permission_label_nfc)
            put(Manifest.permission.INSTALL_PACKAGES, R.string.permission_label_install_packages)
            put(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, R.string.permission_label_mount_filesystems)
            put(Manifest.permission.SYSTEM_ALERT_WINDOW, R.string.permission_label_overlay)
            // 覆盖前面 READ_PHONE_STATE 的文案
            put(Manifest.permission.READ_PHONE_STATE, R.string.permission_label_read_phone_state)
            put(Manifest.permission.WRITE_CONTACTS, R.string.permission_label_write_contacts)
            put(Manifest.permission.WRITE_CALL_LOG, R.string.permission_label_write_call_log)
            put(Manifest.permission.READ_CONTACTS, R.string.permission_label_read_contacts)
            put(Manifest.permission.READ_SMS, R.string.permission_label_read_sms)
            put(Manifest.permission.SEND_SMS, R.string.permission_label_send_sms)
            put(Manifest.permission.REQUEST_INSTALL_PACKAGES, R.string.permission_label_request_install)
        }

        val messageRes = 2131755240

        val positiveTextRes = 2131755230

        val negativeTextRes = 2131755229

        val iconRes = 2131755231
    }

}
