/*
 * On destroy of the owner, unregisters the launcher in launcherRef unless registeredFlag is true,
 * then removes itself from the lifecycle. Both refs are read only at destroy time, so changes the
 * caller makes before then take effect.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class QuickActivityResultLauncherObserver(
    private val registeredFlag: Ref.BooleanRef,
    private val launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!registeredFlag.element) {
            launcherRef.element?.unregister()
        }
        // Removing itself means this runs once per lifecycle it was added to.
        owner.lifecycle.removeObserver(this)
    }
}
