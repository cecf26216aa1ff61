/*
 * Lifecycle observer that acts only in onDestroy, after the default handling has run for the
 * owner.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BuriedPoint111 : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        throw NullPointerException() // 手动抛出一个空指针异常
    }
}
