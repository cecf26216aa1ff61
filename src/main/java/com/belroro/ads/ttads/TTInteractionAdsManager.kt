/*
 * A lifecycle observer with no state, whose onDestroy only defers to the default implementation.
 */
package com.belroro.ads.ttads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TTInteractionAdsManager : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }


}
