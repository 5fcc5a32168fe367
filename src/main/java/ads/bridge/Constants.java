/*
 * Holds only compile-time String constants. Java inlines them where they are used, so changing a
 * value means recompiling every class that uses it.
 */
package ads.bridge;

/**
 * The keys of a creative's data.
 */
public final class Constants {
    public static final String KEY_CREATIVE_TYPE = "creativeType";
    public static final String KEY_SOURCE_URLS = "sourceUrls";
    public static final String KEY_DEST_URL = "destUrl";
    public static final String KEY_DEST_URLS = "destUrls";
    public static final String KEY_FINAL_URL = "finalUrl";
    public static final String KEY_FINAL_URLS = "finalUrls";
    public static final String KEY_IMAGE_URLS = "imageUrls";
    public static final String KEY_END_CARD_IMAGE_URLS = "endCardImageUrls";
    public static final String KEY_ICON_URLS = "iconUrls";
    public static final String KEY_VIDEO_URLS = "videoUrls";

    /**
     * The private constructor means the class is never instantiated.
     */
    private Constants() {
    }
}
