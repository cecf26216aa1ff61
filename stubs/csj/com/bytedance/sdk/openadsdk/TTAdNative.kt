/*
 * Stand-in for the CSJ (Pangle) ad SDK's loading and ad types, `com.bytedance.sdk.openadsdk`:
 * TTAdNative, CSJAdError, CSJSplashAd, TTNativeExpressAd, TTAdDislike. Only the members the app
 * calls. A load answers on the main thread with one ad whose view is a plain placeholder (or with
 * TTAdSdk.loadError when a test sets it); showing and closing call the listeners as the SDK does.
 */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager

interface TTAdNative {
    interface CSJSplashAdListener {
        fun onSplashLoadSuccess() {}
        fun onSplashLoadSuccess(ad: CSJSplashAd?) = onSplashLoadSuccess()
        fun onSplashLoadFail(error: CSJAdError)
        fun onSplashRenderSuccess(ad: CSJSplashAd)
        fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }

    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int)
    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener)
}

class CSJAdError(val code: Int, val msg: String?)

interface CSJSplashAd {
    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    val splashView: View
    val mediationManager: MediationSplashManager?
    fun setSplashAdListener(listener: SplashAdListener?)
    fun showSplashView(container: ViewGroup?)
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }

    fun showDislikeDialog()
}

interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onRenderFail(view: View, msg: String, code: Int)
        fun onRenderSuccess(view: View, width: Float, height: Float)
    }

    val interactionType: Int
    fun setSlideIntervalTime(millis: Int)
    fun render()
    fun getDislikeDialog(activity: Activity?): TTAdDislike
    fun setExpressInteractionListener(listener: ExpressAdInteractionListener?)
    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?)
}

private val main = Handler(Looper.getMainLooper())

/** The placeholder an ad shows: one solid block with a word on it. */
private fun placeholder(context: Context, color: Int, word: String) = FrameLayout(context).apply {
    setBackgroundColor(color)
    addView(TextView(context).apply { text = word }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
}

internal class StandInAdNative(private val context: Context) : TTAdNative {
    /**
     * Ignores the slot and the timeout: every call answers with a placeholder after one
     * main-looper turn. The SDK instead fetches an ad for the slot's code id within the timeout.
     */
    override fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeout: Int) {
        main.post {
            val error = TTAdSdk.loadError
            if (error != null) return@post listener.onSplashLoadFail(error)
            val ad = StandInSplashAd(context)
            listener.onSplashLoadSuccess(ad)
            listener.onSplashRenderSuccess(ad)
        }
    }

    /**
     * Ignores the slot's code id; any slot gets a single placeholder ad, whereas the SDK requests
     * ads for that code id.
     */
    override fun loadBannerExpressAd(slot: AdSlot, listener: TTAdNative.NativeExpressAdListener) {
        main.post {
            val error = TTAdSdk.loadError
            if (error != null) listener.onError(error.code, error.msg ?: "") else
                listener.onNativeExpressAdLoad(listOf(StandInExpressAd(context, slot)))
        }
    }
}

/** Closes itself after 5 s, as the SDK's countdown does (close type 2); "跳过" skips (type 1). */
internal class StandInSplashAd(context: Context) : CSJSplashAd {
    private var listener: CSJSplashAd.SplashAdListener? = null
    private var closed = false
    override val mediationManager = MediationSplashManager()
    override val splashView: View = placeholder(context, Color.rgb(255, 204, 128), "广告").apply {
        setOnClickListener { listener?.onSplashAdClick(this@StandInSplashAd) }
        addView(TextView(context).apply {
            text = "跳过"
            setOnClickListener { close(1) }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
    }

    override fun setSplashAdListener(listener: CSJSplashAd.SplashAdListener?) {
        this.listener = listener
    }

    override fun showSplashView(container: ViewGroup?) {
        container?.addView(splashView, -1, -1)
        listener?.onSplashAdShow(this)
        main.postDelayed({ close(2) }, 5000)
    }

    private fun close(type: Int) {
        if (closed) return
        closed = true
        listener?.onSplashAdClose(this, type)
    }
}

internal class StandInExpressAd(context: Context, private val slot: AdSlot) : TTNativeExpressAd {
    private var listener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    private var dislike: TTAdDislike.DislikeInteractionCallback? = null
    private val view: View = placeholder(context, Color.rgb(128, 203, 196), "广告").apply {
        setOnClickListener { listener?.onAdClicked(it, interactionType) }
    }
    override val interactionType = 3

    /**
     * Empty body, so the interval has no effect, unlike the SDK, which rotates banner ads at the
     * interval set here.
     */
    override fun setSlideIntervalTime(millis: Int) {}

    override fun render() {
        main.post {
            listener?.onRenderSuccess(view, slot.width.toFloat(), slot.height.toFloat())
            listener?.onAdShow(view, interactionType)
        }
    }

    override fun getDislikeDialog(activity: Activity?) = object : TTAdDislike {
        override fun showDislikeDialog() {
            AlertDialog.Builder(activity).setItems(arrayOf("不感兴趣")) { _, which ->
                dislike?.onSelected(which, "不感兴趣", false)
            }.setOnCancelListener { dislike?.onCancel() }.show()
            dislike?.onShow()
        }
    }

    override fun setExpressInteractionListener(listener: TTNativeExpressAd.ExpressAdInteractionListener?) {
        this.listener = listener
    }

    override fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?) {
        dislike = callback
    }
}
