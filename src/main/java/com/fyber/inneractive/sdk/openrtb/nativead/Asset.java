/*
 * Models one asset of a native ad response: an id, a required flag, and any mix of data, image,
 * link, title and video parts, each exposed as a public field with a plain getter and setter.
 * Unknown keys go into a map that setAdditionalProperty creates on first use, so
 * getAdditionalProperties returns null until then. getImageUrl and hasValidImage read through the
 * image part and tolerate its absence.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class Asset
{
  public Map<String, Object> additionalProperties = null;
  public DataAsset data;
  public Extension Ext;
  public Integer id;
  public ImageAsset img;
  public Link link;
  public Integer required;
  public TitleAsset title;
  public VideoAsset video;
  
  public final Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }
  
  public final DataAsset getData()
  {
    return this.data;
  }
  
  public final Extension getExt()
  {
    return this.Ext;
  }
  
  public final Integer getId()
  {
    return this.id;
  }
  
  /**
   * Returns null when there is no image part; otherwise returns the image's url, which may itself
   * be null.
   */
  public final String getImageUrl()
  {
    if (getImg() != null) {
      return getImg().getUrl();
    }
    return null;
  }
  
  public final ImageAsset getImg()
  {
    return this.img;
  }
  
  public final Link getLink()
  {
    return this.link;
  }
  
  public final Integer getRequired()
  {
    return this.required;
  }
  
  public final TitleAsset getTitle()
  {
    return this.title;
  }
  
  public final VideoAsset getVideo()
  {
    return this.video;
  }
  
  /**
   * True only when the image part exists and its url is non-blank after trimming; e.g. a url of "
   * " fails here even though getImageUrl would still return it.
   */
  public final boolean hasValidImage()
  {
    return (getImg() != null) && (getImg().getUrl() != null) && (!TextUtils.isEmpty(getImg().getUrl().trim()));
  }
  
  /**
   * Putting a name that already exists replaces its earlier value.
   */
  public final void setAdditionalProperty(String name, Object value)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(name, value);
  }
  
  public final void setData(DataAsset data)
  {
    this.data = data;
  }
  
  public final void setExt(Extension Ext)
  {
    this.Ext = Ext;
  }
  
  public final void setId(Integer id)
  {
    this.id = id;
  }
  
  public final void setImg(ImageAsset img)
  {
    this.img = img;
  }
  
  public final void setLink(Link link)
  {
    this.link = link;
  }
  
  public final void setRequired(Integer required)
  {
    this.required = required;
  }
  
  public final void setTitle(TitleAsset title)
  {
    this.title = title;
  }
  
  public final void setVideo(VideoAsset video)
  {
    this.video = video;
  }
}
