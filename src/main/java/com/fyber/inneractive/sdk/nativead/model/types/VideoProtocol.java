/*
 * Enumerates the supported video protocols. Through CodedEnum, generic code reads each constant's
 * integer with getCode, which returns the code field.
 */
package com.fyber.inneractive.sdk.nativead.model.types;

import com.fyber.inneractive.sdk.util.CodedEnum;

/**
 * OpenRTB video protocol, sent as its code.
 */
public enum VideoProtocol implements CodedEnum {
    VAST_2_0(2),
    VAST_2_0_WRAPPER(5);

    public final int code;

    VideoProtocol(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
