// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ICreativeInfo (not served):
// the URLs and type of an ad creative.
package com.soomla.traceback;

import java.util.List;

import org.json.JSONObject;

public interface ICreativeInfo {
    void addSourceUrl(String url);

    void addSourceUrlList(List<String> list);

    void addDestUrl(String url);

    void addDestUrlList(List<String> list);

    void addFinalUrl(String url);

    void addFinalUrlList(List<String> list);

    void addImageUrl(String url);

    void addImageUrlList(List<String> list);

    void addEndCardImageUrl(String url);

    void addEndCardImageUrlList(List<String> list);

    void addIconUrl(String url);

    void addIconUrlList(List<String> list);

    void addVideoUrl(String url);

    void addVideoUrlList(List<String> list);

    void setCreativeType(Advertising.CreativeType creativeType);

    JSONObject toJSONObject();
}
