package runnables

import ads.BannerConfig
import ads2.BannerLoadListener
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.belroro.ads.ttads.TTBannerManager

/**
 * Posted by BannerRunnable once the container is laid out: loads the CSJ express banner for the
 * container's width (kind 2, the only one the code posts) and hands it to BannerLoadListener.
 */
class DispatchRunnable(
    private val container: View,
    private val kind: Int,
    private val manager: TTBannerManager,
    private val config: BannerConfig?
) : Runnable {

    override fun run() {
        val slot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_CODE_ID")
            .setImageAcceptedSize(container.width, container.width * 50 / 320)
            .build()
        manager.adNative?.loadBannerExpressAd(slot, BannerLoadListener(config ?: BannerConfig(), manager))
    }
}
