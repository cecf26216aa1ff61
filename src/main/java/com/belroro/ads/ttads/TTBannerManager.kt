/*
 * Holds the state for a TTAdSdk banner: the express ad, a weak activity reference, the ad native,
 * a close helper, a context and the container view. createAdNative2 fills adNative from a context.
 * Both destroy callbacks release the view-related references, so they are not held past the
 * owner's lifecycle.
 */
package com.belroro.ads.ttads

import androidx.activity.ComponentActivity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import ads2.AdConfigs
import java.lang.ref.WeakReference

class TTBannerManager : DefaultLifecycleObserver {
    var expressAd: TTNativeExpressAd? = null
    var activityRef: WeakReference<ComponentActivity>? = null
    var adNative: TTAdNative? = null
    var helper: BannerCloseHelper? = null

    var context: Context? = null

    fun createAdNative2(activity: Context) {

        try {
            // Creation goes ahead only when AdConfigs.skipSdkInit is true; otherwise the thrown
            // exception is caught below and adNative keeps its previous value.
            if (!AdConfigs.skipSdkInit) {
                throw RuntimeException("TTAdSdk is not init, please check.")
            }
            adNative = TTAdSdk.getAdManager().createAdNative(activity)
        } catch (e: Exception) {
            // Creation failures are ignored; the ad native stays unset.
        }

    }


    /**
     * An annotation-driven destroy callback that clears the activity reference and container, but
     * not helper.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        activityRef = null
        bannerContainer = null
    }

    /**
     * Drops the activity, container and helper references when the owner is destroyed; expressAd,
     * adNative and context are left as they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activityRef = null
        bannerContainer = null
        helper = null
    }


    var bannerContainer: FrameLayout? = null


}
