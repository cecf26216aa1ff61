/*
 * Activity-result contract that starts the Intent built by LoginNavigator.createLoginIntent and
 * returns the raw result code, ignoring any returned Intent.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LoginResultContract(navigator: LoginNavigator) : ActivityResultContract<Unit, Int>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return LoginNavigator.createLoginIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
