/*
 * Free-form name-value pairs for an ext object.
 */
package com.fyber.inneractive.sdk.nativead.request;

import java.util.HashMap;
import java.util.Map;

public final class ExtraProperties {
    public Map<String, Object> additionalProperties;

    public final Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Creates the map on first use, so getAdditionalProperties returns null until a property is
     * set; a repeated name replaces the earlier value.
     */
    public final void setAdditionalProperty(String name, Object value) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new HashMap();
        }
        this.additionalProperties.put(name, value);
    }
}
