/*
 * Holds a video asset's VAST tag string and an optional extension; the accessors are named getVast
 * and setVast while the field is vasttag. Extra keys go into a map that is created on the first
 * setAdditionalProperty call.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.HashMap;
import java.util.Map;

public final class VideoAsset
{
  public Map<String, Object> additionalProperties = null;
  public Extension ext;
  public String vasttag;
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final Extension getExt()
  {
    return this.ext;
  }
  
  public final String getVast()
  {
    return this.vasttag;
  }
  
  public final void setAdditionalProperty(String name, Object value)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(name, value);
  }
  
  public final void setExt(Extension ext)
  {
    this.ext = ext;
  }
  
  public final void setVast(String vasttag)
  {
    this.vasttag = vasttag;
  }
}
