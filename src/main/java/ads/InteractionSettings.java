/*
 * Mutable holder pairing ad ids with banner and interaction configs, width, height and timeout.
 */
package ads;

public final class InteractionSettings {
    public String codeId;
    public BannerConfig bannerConfig;
    public InteractionConfig interactionConfig;
    public String posId;
    public int width;
    public int height;
    public int timeout;
}
