/*
 * Wraps a launcher from ActivityResultRegistry so that each registration is used once. register()
 * must run before launch(), and the first result both reaches the caller's callback and
 * unregisters the key.
 */
package app.permission

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

import java.util.UUID

class DelegatingResultLauncher<I, O>(override val contract: ActivityResultContract<I, O>) :
    ActivityResultLauncher<I>() {

    /**
     * Set only by register(); calling launch or unregister before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var base: ActivityResultLauncher<I>

    fun register(registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
        // A fresh random key for each call keeps separate launchers from sharing registry entries.
        val key = UUID.randomUUID().toString()
        // 结果转交给调用方后注销本次注册
        val launcher: ActivityResultLauncher<I> = registry.register(key, contract, ActivityResultCallback<O> { result ->
            callback.onActivityResult(result)
            unregister()
        })
        base = launcher;
    }


    override fun launch(input: I) {
        base.launch(input)
    }

    override fun unregister() {
        base.unregister()
    }

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        base.launch(input, options)
    }

}
