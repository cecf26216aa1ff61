package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

/**
 * The login screen's result for AccountHelper.launchLogin: handed to [callback] unless the caller's
 * screen ended first ([canceled]); the one-shot launcher is released either way.
 */
class LoginResultCallback(
    private val canceled: Ref.BooleanRef,
    private val callback: ActivityResultCallback<ActivityResult>,
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<Intent>>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!canceled.element) callback.onActivityResult(result)
        canceled.element = true
        launcher.element?.unregister()
    }
}
