/*
 * Handles the ad SDK's dislike dialog for a banner. Choosing a reason empties the container
 * FrameLayout, while cancelling or showing leaves the views in place.
 */
package ads2;

import ads.AdManager;

public final /* synthetic */ class DislikeCallback implements
        com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback {

    public final /* synthetic */ android.widget.FrameLayout container;

    public /* synthetic */ DislikeCallback(com.belroro.ads.ttads.TTBannerManager manager, android.widget.FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onCancel() {
        boolean isEnabled = AdManager.adEnabled;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        StringBuilder message = new StringBuilder();
        message.append("点击 ");
        message.append(value);
        boolean isEnabled = AdManager.adEnabled;
        // Every child is removed, not only the banner, so anything else placed in this container
        // goes too.
        this.container.removeAllViews();
    }

    @Override
    public final void onShow() {
    }
}
