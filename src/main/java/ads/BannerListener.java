/*
 * Single-method callback whose implementers supply onBannerAdShow for a banner ad being shown.
 */
package ads;

public interface BannerListener {
    void onBannerAdShow();
}
