/*
 * Describes an image asset by url, optional width w and height h (nullable Integers), and an
 * extension; NativeResponse.addImageAsset fills these. Unknown keys go into a map that stays null
 * until setAdditionalProperty creates it.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.HashMap;
import java.util.Map;

public final class ImageAsset
{
  public Map<String, Object> additionalProperties = null;
  public Extension Ext;
  public Integer h;
  public String url;
  public Integer w;
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final Extension getExt()
  {
    return this.Ext;
  }
  
  public final Integer getH()
  {
    return this.h;
  }
  
  public final String getUrl()
  {
    return this.url;
  }
  
  public final Integer getW()
  {
    return this.w;
  }
  
  public final void setAdditionalProperty(String name, Object value)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(name, value);
  }
  
  public final void setExt(Extension Ext)
  {
    this.Ext = Ext;
  }
  
  public final void setH(Integer h)
  {
    this.h = h;
  }
  
  /**
   * Asset.hasValidImage treats a null or whitespace-only url as no image.
   */
  public final void setUrl(String url)
  {
    this.url = url;
  }
  
  public final void setW(Integer w)
  {
    this.w = w;
  }
}
