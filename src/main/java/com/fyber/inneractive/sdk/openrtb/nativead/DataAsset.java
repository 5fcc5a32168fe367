/*
 * Holds a native data asset's label and value text plus an optional extension, with plain getters
 * and setters. The extra-properties map stays null until setAdditionalProperty first creates it,
 * so callers of getAdditionalProperties must handle null.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.HashMap;
import java.util.Map;

public final class DataAsset
{
  public Map<String, Object> additionalProperties = null;
  public Extension Ext;
  public String label;
  public String value;
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final Extension getExt()
  {
    return this.Ext;
  }
  
  public final String getLabel()
  {
    return this.label;
  }
  
  public final String getValue()
  {
    return this.value;
  }
  
  /**
   * A repeated name overwrites the earlier value.
   */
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
  
  public final void setLabel(String label)
  {
    this.label = label;
  }
  
  public final void setValue(String value)
  {
    this.value = value;
  }
}
