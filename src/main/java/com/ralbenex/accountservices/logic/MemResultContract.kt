package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Activity-result contract that takes no input and returns the raw result code, ignoring any
 * returned Intent.
 */
class MemResultContract : ActivityResultContract<Unit, Int>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        throw NullPointerException()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
