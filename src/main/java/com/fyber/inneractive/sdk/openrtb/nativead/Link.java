/*
 * Holds a link's target url, a fallback, a list of click-tracker urls and an optional
 * LinkExtension. The tracker list starts empty, and addClickTracker appends in call order, keeping
 * duplicates. setClicktrackers replaces the list object itself. Unknown keys go into a map that is
 * created lazily.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Link
{
  public Map<String, Object> additionalProperties = null;
  public List<String> clicktrackers = new ArrayList<String>();
  public LinkExtension ext;
  public String fallback;
  public String url;
  
  public final void addClickTracker(String clickTracker)
  {
    this.clicktrackers.add(clickTracker);
  }
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final List<String> getClicktrackers()
  {
    return this.clicktrackers;
  }
  
  public final String getFallback()
  {
    return this.fallback;
  }
  
  public final String getUrl()
  {
    return this.url;
  }

  
  /**
   * @see LinkExtension#isReal()
   */
  public final boolean isReal() {
      // With no extension the link counts as real; otherwise the extension decides, so an is_real
      // of 1 or unset yields true and any other value yields false.
      if (this.ext != null) {
          return this.ext.isReal();
      }
      return true;
  }
  
  public final void setAdditionalProperty(String name, Object value)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(name, value);
  }
  
  public final void setClicktrackers(List<String> clicktrackers)
  {
    this.clicktrackers = clicktrackers;
  }
  
  public final void setFallback(String fallback)
  {
    this.fallback = fallback;
  }
  
  public final void setUrl(String url)
  {
    this.url = url;
  }
}
