// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveAdRequestWithNative: a native ad
// request, saying which assets are wanted and their limits. A null asset mode means not wanted.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequestWithNative extends InneractiveAdRequest {
    public enum NativeAssetMode {
        REQUIRED,
        OPTIONAL,
        NOT_AVAILABLE
    }

    private NativeAssetMode titleAssetMode;
    private NativeAssetMode iconAssetMode;
    private NativeAssetMode descriptionAssetMode;
    private NativeAssetMode actionAssetMode;
    private int maxTitleLength;
    private int maxDescriptionLength;
    private int maxActionTextLength;
    private boolean supportsImage;
    private boolean supportsVideo;
    private int mainAssetMinWidth;
    private int mainAssetMinHeight;
    private int iconMinWidth;
    private int iconMinHeight;
    private int videoMinDuration;
    private int videoMaxDuration;

    public InneractiveAdRequestWithNative(String spotId) {
        super(spotId);
    }

    public NativeAssetMode getTitleAssetMode() { return titleAssetMode; }

    public InneractiveAdRequestWithNative setTitleAssetMode(NativeAssetMode mode, int maxLength) {
        titleAssetMode = mode;
        maxTitleLength = maxLength;
        return this;
    }

    public int getMaxTitleLength() { return maxTitleLength; }

    public NativeAssetMode getIconAssetMode() { return iconAssetMode; }

    public InneractiveAdRequestWithNative setIconAssetMode(NativeAssetMode mode, int minWidth, int minHeight) {
        iconAssetMode = mode;
        iconMinWidth = minWidth;
        iconMinHeight = minHeight;
        return this;
    }

    public int getIconMinWidth() { return iconMinWidth; }

    public int getIconMinHeight() { return iconMinHeight; }

    public NativeAssetMode getDescriptionAssetMode() { return descriptionAssetMode; }

    public InneractiveAdRequestWithNative setDescriptionAssetMode(NativeAssetMode mode, int maxLength) {
        descriptionAssetMode = mode;
        maxDescriptionLength = maxLength;
        return this;
    }

    public int getMaxDescriptionLength() { return maxDescriptionLength; }

    public NativeAssetMode getActionAssetMode() { return actionAssetMode; }

    public InneractiveAdRequestWithNative setActionAssetMode(NativeAssetMode mode, int maxLength) {
        actionAssetMode = mode;
        maxActionTextLength = maxLength;
        return this;
    }

    public int getMaxActionTextLength() { return maxActionTextLength; }

    public boolean supportsImage() { return supportsImage; }

    public InneractiveAdRequestWithNative setMainImage(int minWidth, int minHeight) {
        supportsImage = true;
        mainAssetMinWidth = minWidth;
        mainAssetMinHeight = minHeight;
        return this;
    }

    public int getMainAssetMinWidth() { return mainAssetMinWidth; }

    public int getMainAssetMinHeight() { return mainAssetMinHeight; }

    public boolean supportsVideo() { return supportsVideo; }

    public InneractiveAdRequestWithNative setVideo(int minDuration, int maxDuration) {
        supportsVideo = true;
        videoMinDuration = minDuration;
        videoMaxDuration = maxDuration;
        return this;
    }

    public int getVideoMinDuration() { return videoMinDuration; }

    public int getVideoMaxDuration() { return videoMaxDuration; }
}
