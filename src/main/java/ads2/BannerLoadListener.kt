/*
 * Handles the result of a banner load. On error it empties the container. On success it takes the
 * first ad, stores it on the TTBannerManager, sets a carousel interval, wires close, interaction
 * and dislike handlers, and renders the ad. All of this runs only while the weakly held activity
 * is alive and not finishing. The rendered view reaches the screen through
 * BannerInteractionListener.onRenderSuccess.
 */
package ads2

import com.belroro.ads.ttads.TTBannerManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import ads.AdManager
import ads.BannerConfig

internal class BannerLoadListener(
    bannerConfig: BannerConfig,
    private val bannerManager: TTBannerManager
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        StringBuilder("广告位：YOUR_BANNER_CODE_ID -> Banner广告加载失败：").append(code).append("   ").append(message);
        if (AdManager.adEnabled) ;
        bannerManager.bannerContainer?.removeAllViews()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        if (AdManager.adEnabled) ;
        // An empty list leaves the container and the stored ad unchanged.
        if (ads.isEmpty()) return

        val ad = ads[0]

        bannerManager.expressAd = ad
        // The interval is in milliseconds: 30 * 1000 = 30000, that is 30 seconds.
        ad.setSlideIntervalTime(30 * 1000) // 设置轮播时间

        val activityRef = bannerManager.activityRef
        activityRef?.get()?.let { ctx ->
            if (!ctx.isFinishing) {
                // 处理关闭按钮
                val helper = bannerManager.helper
                if (helper != null) {
                    // The helper's close view opens the ad's dislike dialog, but only when a
                    // helper exists.
                    helper.closeView.setOnClickListener { ad.getDislikeDialog(ctx).showDislikeDialog() }
                }

                // 设置广告交互监听
                ad.setExpressInteractionListener(BannerInteractionListener(bannerManager, ctx))

                // The interaction listener is set before render, so the render result reaches
                // BannerInteractionListener.
                ad.render()
                // 设置 Dislike 按钮
                bannerManager.activityRef?.get()?.let { contextRef ->
                    if (!contextRef.isFinishing) {
                        // The dislike callback needs both a live activity and a non-null
                        // container; DislikeCallback is given that container.
                        bannerManager.bannerContainer?.let { it ->
                            ad.setDislikeCallback(contextRef, DislikeCallback(bannerManager, it))
                        }
                    }
                }

                ad.interactionType
            }
        }

        System.currentTimeMillis()
    }
}
