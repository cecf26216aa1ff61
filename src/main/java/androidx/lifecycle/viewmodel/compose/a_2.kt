/*
 * Routes activity results through a single callback class whose integer mode `a` picks the
 * behaviour and decides how `c_3` and `b` are cast. Mode 1 picks one of two functions by result
 * code. Mode 2 completes a CompletableDeferred, or on code 889 registers and launches a new
 * launcher. That launcher's callback is a mode-3 instance sharing the same deferred plus a Ref
 * holding the launcher. Mode 3 settles the deferred and unregisters that launcher. Mode 4 reports
 * a permission check, and any other mode forwards the output to another callback.
 */
package androidx.lifecycle.viewmodel.compose

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import app.privacy.AppConfig
import app.permission.DelegatingResultLauncher
import app.permission.PermissionUtils

/**
 * Activity result callback shared by several flows: [a] selects the flow,
 * [c_3] and [b] hold its arguments.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val c_3: Any?,
    @JvmField val b: Any?
) : ActivityResultCallback<Any?> {

    /**
     * The casts are not checked against `a`, so arguments of the wrong type for a mode throw
     * ClassCastException here.
     */
    override fun onActivityResult(output: Any?) {
        when (a) {
            1 -> {
                val onFailure = c_3 as Function0<*>?
                val onSuccess = b as Function0<*>
                // A null `c_3` is allowed in this mode, so a non-888 result with no failure
                // function does nothing.
                val result = output as ActivityResult
                // 888 is the success result code
                if (result.resultCode == 888) {
                    onSuccess.invoke()
                } else {
                    onFailure?.invoke()
                }
            }

            2 -> {
                // The deferred gets true on 888 and false on any code other than 888 or 889; on
                // 889 it stays pending until the mode-3 callback settles it.
                val deferred = c_3 as CompletableDeferred<Boolean>
                val activity = b as ComponentActivity
                val result = output as ActivityResult
                if (result.resultCode == 888) {
                    deferred.complete(true)
                } else if (result.resultCode == 889) {
                    // 889: a phone number has to be bound first, so launch that screen
                    val ref = Ref.ObjectRef<ActivityResultLauncher<*>?>()
                    @Suppress("UNCHECKED_CAST")
                    val launcher: ActivityResultLauncher<Intent> =
                        activity.activityResultRegistry.register(
                            "activity_rq#bind_phone",
                            ActivityResultContracts.StartActivityForResult(),
                            a_2(3, deferred, ref) as ActivityResultCallback<ActivityResult>
                        )
                    // This is set before launch so the mode-3 callback can find the launcher when
                    // the result arrives.
                    ref.element = launcher
                    launcher.launch(Intent(activity, AppConfig.manager.getAppConfig().loginConfig.secondaryActivity))
                } else {
                    deferred.complete(false)
                }
            }

            3 -> {
                val bind = c_3 as CompletableDeferred<Boolean>
                @Suppress("UNCHECKED_CAST")
                val ref = b as Ref.ObjectRef<Any?>
                val result = output as ActivityResult
                if (result.resultCode == 888) {
                    bind.complete(true)
                } else {
                    bind.complete(false)
                }
                (ref.element as ActivityResultLauncher<*>?)?.unregister()
                ref.element = null
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onGranted = c_3 as (Boolean?) -> Unit?
                val activity = b as ComponentActivity
                // The output is ignored; the function receives whatever
                // PermissionUtils.hasPermissions returns for the activity.
                onGranted.invoke(
                    PermissionUtils.hasPermissions(
                        activity,
                        "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = c_3 as ActivityResultCallback<Any?>
                val delegate = b as DelegatingResultLauncher<*, *>
                // The output is forwarded before the delegate is unregistered, so the callback
                // runs while the registration still exists.
                callback.onActivityResult(output)
                delegate.unregister()
            }
        }
    }

    /**
     * This builds mode 1 with the arguments swapped: onSuccess is stored in `b` and onFailure in
     * `c_3`.
     */
    constructor(onSuccess: Function0<*>, onFailure: Function0<*>?) : this(1, onFailure, onSuccess)
}
