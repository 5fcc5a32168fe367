/*
 * Holds a title's text and an optional extension; unlike the other asset parts it has no
 * extra-properties map. NativeResponse.addTitleAsset sets the text.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

public final class TitleAsset
{
  public Extension ext;
  public String text;
  
  public final Extension getExt()
  {
    return this.ext;
  }
  
  public final String getText()
  {
    return this.text;
  }
  
  public final void setExt(Extension ext)
  {
    this.ext = ext;
  }
  
  public final void setText(String text)
  {
    this.text = text;
  }
}
