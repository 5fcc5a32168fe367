/*
 * Holds compile-time String constants used as event names and JSON keys. Java inlines them where
 * they are used, so changing a value means recompiling every class that uses it. Each value is the
 * camelCase form of its constant's name, which lets a maintainer find a key from the string seen
 * in sent data. Event names and data keys share one namespace here, so a new constant must not
 * reuse an existing string or the two would be mixed up.
 */
package ads.bridge;

/**
 * Names of the events the agent sends and of the keys in their data.
 */
public final class EventKeys {
    /**
     * The entries are kept in alphabetical order by constant name; a new key should go where it
     * sorts.
     */
    public static final String ADVERTISER_ID = "advertiserId";
    public static final String ADVERTISER_ID_TYPE = "advertiserIdType";
    public static final String AD_BLOCKED = "adBlocked";
    public static final String AD_CACHED = "adCached";
    public static final String AD_CLICKED = "adClicked";
    public static final String AD_CLOSED = "adClosed";
    public static final String AD_COLLAPSED = "adCollapsed";
    public static final String AD_DESTROYED = "adDestroyed";
    public static final String AD_DISPLAYED = "adDisplayed";
    public static final String AD_DISPLAY_FAILED = "adDisplayFailed";
    public static final String AD_DOMAIN = "adDomain";
    public static final String AD_EXPANDED = "adExpanded";
    public static final String AD_EXPIRED = "adExpired";
    public static final String AD_FORMAT = "adFormat";
    public static final String AD_HIDDEN = "adHidden";
    public static final String AD_ID = "adId";
    public static final String AD_LEFT_APPLICATION = "adLeftApplication";
    public static final String AD_LOADED = "adLoaded";
    public static final String AD_LOAD_FAILED = "adLoadFailed";
    public static final String AD_MUTED = "adMuted";
    public static final String AD_NETWORK = "adNetwork";
    public static final String AD_REFRESHED = "adRefreshed";
    public static final String AD_REQUESTED = "adRequested";
    public static final String AD_REVENUE = "adRevenue";
    public static final String AD_REWARDED = "adRewarded";
    public static final String AD_TYPE = "adType";
    public static final String AD_UNMUTED = "adUnmuted";
    public static final String AD_VIEWABLE = "adViewable";
    public static final String AD_VISIBLE = "adVisible";
    public static final String CALLER_NOT_OWNER = "callerNotOwner";
    public static final String CAMPAIGN_ID = "campaignId";
    public static final String CHROME_EVENT = "chromeEvent";
    public static final String CLICK_SOURCE = "clickSource";
    public static final String CLICK_URL = "clickUrl";
    public static final String CONNECTOR_VERSION = "connectorVersion";
    public static final String CREATIVE_ID = "creativeId";
    public static final String CUSTOM_EVENT = "customEvent";
    public static final String DESTINATION = "destination";
    public static final String DESTINATION_ID = "destinationId";
    public static final String EVENT_TYPE = "eventType";
    public static final String EVENT_VALUE = "eventValue";
    public static final String EXCLUDED_FIELD = "excludedField";
    public static final String EXTRA_ARGUMENT_PREFIX = "extraArgumentPrefix";
    public static final String EXTRA_DATA = "extraData";
    public static final String FALLBACK_SOURCE = "fallbackSource";
    public static final String FLUSH = "flush";
    public static final String FORWARDED_EXTRA = "forwardedExtra";
    public static final String FORWARDED_FIELD = "forwardedField";
    public static final String IMPRESSION = "impression";
    public static final String NETWORK_CONNECTOR_VERSION = "networkConnectorVersion";
    public static final String ORIGINAL_URL = "originalUrl";
    public static final String ORIGINAL_ZONE = "originalZone";
    public static final String PRIMARY_SOURCE = "primarySource";
    public static final String RECORD_LOAD = "recordLoad";
    public static final String REPEATED = "repeated";
    public static final String REPLAYED = "replayed";
    public static final String SDK_VERSION = "sdkVersion";
    public static final String SKIP_DISPLAY = "skipDisplay";
    public static final String SLOT = "slot";
    public static final String SOURCE_ZONE = "sourceZone";
    public static final String STORED = "stored";
    public static final String STORE_ID = "storeId";
    public static final String STRIPPED_KEY = "strippedKey";
    public static final String SUPPRESS = "suppress";
    public static final String TARGET_URL = "targetUrl";
    /**
     * DeviceInfoReporter stores System.currentTimeMillis under this key, so its value is in
     * milliseconds since the epoch.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String TIME_OFFSET = "timeOffset";
    public static final String URL_LOADED = "urlLoaded";
    public static final String VIDEO_COMPLETED = "videoCompleted";
    public static final String VIDEO_PAUSED = "videoPaused";
    public static final String VIDEO_RESUMED = "videoResumed";
    public static final String VIDEO_SKIPPED = "videoSkipped";
    public static final String VIDEO_STARTED = "videoStarted";
    public static final String VIEW_KEY = "viewKey";
    public static final String WINDOW_ATTACHED = "windowAttached";
    public static final String ZONE = "zone";

    /**
     * The private constructor means the class is never instantiated.
     */
    private EventKeys() {
    }
}
