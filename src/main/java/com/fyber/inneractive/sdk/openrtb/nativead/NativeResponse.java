/*
 * Collects a native ad's assets, impression tracker urls, a JS tracker, a link, an extension and a
 * version. Each add...Asset helper wraps one part in a new Asset with the given id and passes it
 * through addAsset, which drops nulls. Ids are never checked for uniqueness: getAsset returns the
 * first asset with a matching id, and removeAsset deletes by equality.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse
{
  public List<Asset> assets = new ArrayList<Asset>();
  public Extension Ext;
  public List<String> imptrackers = new ArrayList<String>();
  public String jstracker;
  public Link link;
  public Integer ver;
  
  public void addAsset(Asset asset)
  {
    if (asset != null) {
      this.assets.add(asset);
    }
  }
  
  /**
   * Builds an Asset that holds only a DataAsset with its value set; the label stays null.
   */
  public void addDataAsset(int id, String value)
  {
    Asset dataAsset = new Asset();
    dataAsset.setId(Integer.valueOf(id));
    DataAsset dataAsset2 = new DataAsset();
    dataAsset2.setValue(value);
    dataAsset.setData(dataAsset2);
    addAsset(dataAsset);
  }
  
  /**
   * Leaves width and height null by delegating to the four-argument overload.
   */
  public void addImageAsset(int id, String url)
  {
    addImageAsset(id, url, null, null);
  }
  
  public void addImpTracker(String url)
  {
    this.imptrackers.add(url);
  }
  
  public void addTitleAsset(int id, String text)
  {
    Asset titleAsset = new Asset();
    TitleAsset dataAsset = new TitleAsset();
    titleAsset.setId(Integer.valueOf(id));
    dataAsset.setText(text);
    titleAsset.setTitle(dataAsset);
    addAsset(titleAsset);
  }
  
  /**
   * Scans linearly and compares boxed ids with equals, skipping null entries and null ids. E.g.
   * for ids 1, 2, 2, a lookup of 2 returns the first id-2 entry; an empty list or no match gives
   * null.
   */
  public Asset getAsset(int id)
  {
    if ((this.assets != null) && (this.assets.size() > 0)) {
      for (Asset asset : this.assets) {
        if ((asset != null) && (asset.getId() != null) && (asset.getId().equals(Integer.valueOf(id)))) {
          return asset;
        }
      }
    }
    return null;
  }
  
  public List<Asset> getAssets()
  {
    return this.assets;
  }
  
  public Extension getExt()
  {
    return this.Ext;
  }
  
  public List<String> getImptrackers()
  {
    return this.imptrackers;
  }
  
  public String getJstracker()
  {
    return this.jstracker;
  }
  
  public Link getLink()
  {
    return this.link;
  }
  
  public Integer getVer()
  {
    return this.ver;
  }
  
  /**
   * Asset defines no equals, so contains and remove match by identity; only the first occurrence
   * is removed, and the result reports whether the asset was present.
   */
  public boolean removeAsset(Asset asset)
  {
    if ((this.assets != null) && (this.assets.contains(asset)))
    {
      this.assets.remove(asset);
      return true;
    }
    return false;
  }
  
  public void setAssets(List<Asset> assets)
  {
    this.assets = assets;
  }
  
  public void setExt(Extension ext)
  {
    this.Ext = ext;
  }
  
  public void setImptrackers(List<String> imptrackers)
  {
    this.imptrackers = imptrackers;
  }
  
  public void setJstracker(String jstracker)
  {
    this.jstracker = jstracker;
  }
  
  public void setLink(Link link)
  {
    this.link = link;
  }
  
  public void setVer(Integer ver)
  {
    this.ver = ver;
  }
  
  /**
   * Width or height may be null when not known.
   */
  public void addImageAsset(int id, String url, Integer width, Integer height)
  {
    Asset imageAsset = new Asset();
    imageAsset.setId(Integer.valueOf(id));
    ImageAsset dataAsset = new ImageAsset();
    dataAsset.setW(width);
    dataAsset.setH(height);
    dataAsset.setUrl(url);
    imageAsset.setImg(dataAsset);
    addAsset(imageAsset);
  }
}
