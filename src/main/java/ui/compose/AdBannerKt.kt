/*
 * Embeds a Yandex BannerAdView in Compose through AndroidView, setting its unit id and inline size
 * and starting a load when the view is created.
 */
package ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/**
 * Banner广告
 */
@Composable
fun AdBanner() {
    AndroidView(factory = {
        BannerAdView(it).apply {
            setAdUnitId("demo-banner-yandex")
            setAdSize(BannerAdSize.inlineSize(it, 320, 50))

            // The factory runs when the view is created, so recomposition does not trigger a new
            // load.
            loadAd(AdRequest.Builder().build())
        }
    }, modifier = Modifier.fillMaxWidth())
}
