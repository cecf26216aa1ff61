/*
 * Activity result contract that opens the system all-files-access settings page for this app's
 * package. The page's result is discarded, so callers recheck the permission themselves. Needs
 * Android 11 (API 30) or later.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
class RequestManageExternalStoragePermissionSetting : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context,ign: Unit) = Intent(
        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
    ).setData(
        Uri.fromParts("package", context.packageName, null)
    )

    override fun parseResult(resultCode: Int, ign: Intent?) {
    }
}
