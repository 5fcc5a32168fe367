/*
 * Enumerates native layouts. Each constant carries the integer layoutCode that is serialised in
 * its place.
 */
package com.fyber.inneractive.sdk.nativead.model.types;

/**
 * OpenRTB native layout, sent as its layout code.
 */
public enum AdPlacement {
    CONTENT_WALL(1),
    APP_WALL(2),
    NEWS_FEED(3),
    CHAT_LIST(4),
    CAROUSEL(5),
    CONTENT_STREAM(6),
    GRID(7);

    public final int layoutCode;

    AdPlacement(int layoutCode) {
        this.layoutCode = layoutCode;
    }
}
