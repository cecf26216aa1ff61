/*
 * Stand-in for the CSJ (Pangle) ad SDK's entry points, `com.bytedance.sdk.openadsdk`: TTAdSdk,
 * TTAdManager, TTAdConfig, TTCustomController, LocationProvider, AdSlot. The SDK can't be had here;
 * only the members the app calls are written. init succeeds, start reports success on the main
 * thread, and the ad native it hands out loads placeholder ads (TTAdNative.kt).
 */
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig

object TTAdSdk {
    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    private var config: TTAdConfig? = null

    /** Set by tests only: the error every load reports instead of an ad. */
    @JvmField
    var loadError: CSJAdError? = null

    @JvmStatic
    fun init(context: Context, config: TTAdConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun start(callback: Callback) {
        Handler(Looper.getMainLooper()).post {
            if (config != null) callback.success() else callback.fail(4000, "TTAdSdk.init not called")
        }
    }

    @JvmStatic
    fun updateAdConfig(config: TTAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context?): TTAdNative = StandInAdNative(checkNotNull(context))
}

class TTAdConfig private constructor(val appId: String?, val appName: String?, val data: String?) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        private var data: String? = null
        fun appId(appId: String?) = apply { this.appId = appId }
        fun appName(appName: String?) = apply { this.appName = appName }
        /**
         * This setter and the next six ignore their argument and return the builder unchanged.
         * Only appId, appName and data reach the built config, whereas the SDK's builder keeps
         * each setting.
         */
        fun useMediation(use: Boolean) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun customController(controller: TTCustomController?) = this
        fun setAgeGroup(group: Int) = this
        fun data(data: String?) = apply { this.data = data }
        fun build() = TTAdConfig(appId, appName, data)
    }
}

interface LocationProvider

abstract class TTCustomController {
    open fun alist(): Boolean = true
    open fun isCanUseLocation(): Boolean = true
    open fun getTTLocation(): LocationProvider? = null
    open fun isCanUsePhoneState(): Boolean = true
    open fun getDevImei(): String? = null
    open fun isCanUseWifiState(): Boolean = true
    open fun getMacAddress(): String? = null
    open fun isCanUseWriteExternal(): Boolean = true
    open fun getDevOaid(): String? = null
    open fun isCanUseAndroidId(): Boolean = true
    open fun getAndroidId(): String? = null
    open fun isCanUsePermissionRecordAudio(): Boolean = true
    open fun getMediationPrivacyConfig(): IMediationPrivacyConfig? = null
    open fun userPrivacyConfig(): Map<*, *>? = null
}

class AdSlot private constructor(val codeId: String?, val width: Int, val height: Int) {
    class Builder {
        private var codeId: String? = null
        private var width = 0
        private var height = 0
        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        /**
         * Ignores its argument, unlike the SDK's AdSlot.Builder, which records the deep-link
         * setting.
         */
        fun setSupportDeepLink(support: Boolean) = this
        fun setImageAcceptedSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun build() = AdSlot(codeId, width, height)
    }
}
