/*
 * Holds the payload as the single field, and so the single top-level JSON member, of the
 * serialized request.
 */
package com.fyber.inneractive.sdk.nativead.request;

public final class NativeRequestWrapper {
    public NativeRequestPayload _native;

    public final NativeRequestPayload getNative() {
        return this._native;
    }

    public final void setNative(NativeRequestPayload _native) {
        this._native = _native;
    }
}
