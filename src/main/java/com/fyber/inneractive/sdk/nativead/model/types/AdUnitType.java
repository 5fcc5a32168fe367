/*
 * Enumerates native ad unit types. Each carries the integer adUnitCode that goes into the request
 * instead of the constant's name.
 */
package com.fyber.inneractive.sdk.nativead.model.types;

/**
 * OpenRTB native ad unit, sent as its ad unit code.
 */
public enum AdUnitType {
    PAID_SEARCH(1),
    RECOMMENDATION_WIDGET(2),
    PROMOTED_LISTING(3),
    IN_AD(4),
    CUSTOM(5);

    public final int adUnitCode;

    AdUnitType(int adUnitCode) {
        this.adUnitCode = adUnitCode;
    }
}
