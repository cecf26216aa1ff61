/*
 * On the owner's destroy, unregisters the held launcher unless the flag says that was already
 * done, then removes itself as an observer. A null launcher is skipped.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LoginResultObserver(
    private val unregistered: Ref.BooleanRef,
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!unregistered.element) {
            launcher.element?.unregister()
        }
        owner.lifecycle.removeObserver(this)
    }


}
