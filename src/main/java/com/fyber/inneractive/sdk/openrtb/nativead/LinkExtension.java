package com.fyber.inneractive.sdk.openrtb.nativead;

public final class LinkExtension
{
    public Integer is_real;

    /**
     * Returns whether the link is real. An unset is_real counts as real.
     */
    public final boolean isReal() {
        if (this.is_real != null) {
            // Any value other than 1, such as 0 or 2, counts as not real.
            return this.is_real == 1;
        }
        return true;
    }
}
