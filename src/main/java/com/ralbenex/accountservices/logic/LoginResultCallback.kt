package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

/**
 * The login screen's result for AccountHelper.launchLogin: hands it to [callback] once, then
 * unregisters the launcher, which LoginResultObserver then leaves alone.
 */
class LoginResultCallback(
    private val unregistered: Ref.BooleanRef,
    private val callback: ActivityResultCallback<ActivityResult>,
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        callback.onActivityResult(result)
        unregistered.element = true
        launcher.element?.unregister()
    }
}
