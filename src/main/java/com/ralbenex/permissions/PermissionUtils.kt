/*
 * Holds an activity result contract that launches the caller's intent unchanged and reports
 * success as a Boolean.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PermissionUtils {
    class RequestPermissionContract : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Only RESULT_OK counts as true; canceled or any other code gives false.
            return resultCode == Activity.RESULT_OK
        }
    }
}
