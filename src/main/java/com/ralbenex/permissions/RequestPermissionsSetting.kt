/*
 * Activity result contract that opens the system app details settings page for this app's package;
 * it returns nothing, so callers recheck permissions after the user comes back.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class RequestPermissionsSetting : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, ign: Unit) = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).setData(
        Uri.fromParts("package", context.packageName, null)
    )

    override fun parseResult(resultCode: Int, ign: Intent?) {
    }
}
