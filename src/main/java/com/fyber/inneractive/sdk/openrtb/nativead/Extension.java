/*
 * Wraps a name-to-value map that is created eagerly, so it starts non-null; setting a repeated
 * name overwrites the earlier value.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.HashMap;
import java.util.Map;

public final class Extension
{
  public Map<String,Object> additionalProperties = new HashMap<String, Object>();
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final void setAdditionalProperty(String name, Object value)
  {
    this.additionalProperties.put(name, value);
  }
}
