/*
 * Collects the URLs that describe an ad creative into seven de-duplicated lists, plus a creative
 * type, and serializes them into a JSON object. Values arrive either through the single-URL and
 * list add methods or through callMethod, which compares the incoming method name against strings
 * built by decode and forwards the first argument to the matching method. Each add skips null or
 * empty strings and values already present, so each list keeps the order in which values were
 * first seen. The static initializer must set the decoder table and key before any decode call,
 * including the one that builds the log tag.
 */
package ads.bridge;

import android.text.TextUtils;

import com.soomla.traceback.Advertising;
import com.soomla.traceback.ICreativeInfo;
import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreativeUrls extends BaseMethodHandler implements ICreativeInfo, MethodCallable {
    /**
     * Character table read by decode, where each offset and length pair in callMethod and
     * toJSONObject selects one slice of it.
     */
    public static char[] encodedChars;
    /**
     * Multiplied by each character's index in decode; after the char cast, only the low 16 bits of
     * the combined value survive.
     */
    public static long decodeKey;
    public static String _tag;

    /**
     * Stays null until setCreativeType receives a non-null value, and while it is null
     * toJSONObject leaves the type key out.
     */
    public Advertising.CreativeType creativeType;

    /**
     * Every list starts empty and non-null, and the add methods keep its entries unique and
     * non-empty in insertion order.
     */
    public List<String> sourceUrls = new ArrayList<>();
    public List<String> destUrls = new ArrayList<>();
    public List<String> finalUrls = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    public List<String> endCardImageUrls = new ArrayList<>();
    public List<String> iconUrls = new ArrayList<>();
    public List<String> videoUrls = new ArrayList<>();

    static {
        // Must run before the tag decode below, because decode reads encodedChars and decodeKey,
        // which stay unset until initDecoder runs.
        initDecoder();
        _tag = decode(253, 27, '\0').intern();
    }

    /**
     * Appends each non-empty url that dest does not yet hold, checking against entries added
     * earlier in the same call as well. For example, ["a", "a", ""] merged into ["b"] gives ["b",
     * "a"]. A null urls returns at once, and a null dest skips every element, so nothing is added.
     */
    public static void mergeUnique(List<String> urls, List<String> dest) {
        if (urls == null) return;
        for(String url : urls) {
            if (dest == null) continue;
            if (TextUtils.isEmpty(url)) continue;
            if (!dest.contains(url)) dest.add(url);
        }
    }

    @Override
    public void addSourceUrl(String url) {
        // Guards against the public field having been set to null, and the same check opens every
        // single-URL add below.
        if (sourceUrls == null) return;
        if (!TextUtils.isEmpty(url) && !sourceUrls.contains(url)) sourceUrls.add(url);
    }

    @Override
    public void addSourceUrlList(List<String> list) {
        mergeUnique(list, sourceUrls);
    }

    @Override
    public void addDestUrl(String url) {
        if (destUrls == null) return;
        if (!TextUtils.isEmpty(url) && !destUrls.contains(url)) destUrls.add(url);
    }

    @Override
    public void addDestUrlList(List<String> list) {
        mergeUnique(list, destUrls);
    }

    @Override
    public void addFinalUrl(String url) {
        if (finalUrls == null) return;
        if (!TextUtils.isEmpty(url) && !finalUrls.contains(url)) finalUrls.add(url);
    }

    @Override
    public void addFinalUrlList(List<String> list) {
        mergeUnique(list, finalUrls);
    }

    @Override
    public void addImageUrl(String url) {
        if (imageUrls == null) return;
        if (!TextUtils.isEmpty(url) && !imageUrls.contains(url)) imageUrls.add(url);
    }

    @Override
    public void addImageUrlList(List<String> list) {
        mergeUnique(list, imageUrls);
    }

    @Override
    public void addEndCardImageUrl(String url) {
        if (endCardImageUrls == null) return;
        if (!TextUtils.isEmpty(url) && !endCardImageUrls.contains(url)) endCardImageUrls.add(url);
    }

    @Override
    public void addEndCardImageUrlList(List<String> list) {
        mergeUnique(list, endCardImageUrls);
    }

    @Override
    public void addIconUrl(String url) {
        if (iconUrls == null) return;
        if (!TextUtils.isEmpty(url) && !iconUrls.contains(url)) iconUrls.add(url);
    }

    @Override
    public void addIconUrlList(List<String> list) {
        mergeUnique(list, iconUrls);
    }

    @Override
    public void addVideoUrl(String url) {
        if (videoUrls == null) return;
        if (!TextUtils.isEmpty(url) && !videoUrls.contains(url)) videoUrls.add(url);
    }

    @Override
    public void addVideoUrlList(List<String> list) {
        mergeUnique(list, videoUrls);
    }

    @Override
    public void setCreativeType(Advertising.CreativeType creativeType) {
        // Null is ignored, so once a type is set it can be replaced through this method but not
        // cleared.
        if (creativeType == null) return;
        this.creativeType = creativeType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();

        // On a JSONException the keys already put stay in place and the error is only logged, so
        // the caller still gets a possibly partial object.
        try {
            if (this.creativeType != null) {
                json.put(Constants.KEY_CREATIVE_TYPE, this.creativeType.getValue());
            }
            if (this.sourceUrls.size() > 0) {
                json.put(Constants.KEY_SOURCE_URLS, new JSONArray(this.sourceUrls));
            }
            if (this.destUrls.size() > 0) {
                // The first destination is always written under the single key, and the whole list
                // is added only when there are two or more. For example, ["x", "y"] gives "x" plus
                // the array ["x", "y"], while ["x"] alone gives only "x". Final URLs follow the
                // same rule below.
                json.put(Constants.KEY_DEST_URL, this.destUrls.get(0));
                if (this.destUrls.size() > 1) {
                    json.put(Constants.KEY_DEST_URLS, new JSONArray(this.destUrls));
                }
            }
            if (this.finalUrls.size() > 0) {
                json.put(Constants.KEY_FINAL_URL, this.finalUrls.get(0));
                if (this.finalUrls.size() > 1) {
                    json.put(Constants.KEY_FINAL_URLS, new JSONArray(this.finalUrls));
                }
            }
            if (this.imageUrls.size() > 0) {
                json.put(Constants.KEY_IMAGE_URLS, new JSONArray(this.imageUrls));
            }
            if (this.endCardImageUrls.size() > 0) {
                json.put(Constants.KEY_END_CARD_IMAGE_URLS, new JSONArray(this.endCardImageUrls));
            }
            if (this.iconUrls.size() > 0) {
                json.put(Constants.KEY_ICON_URLS, new JSONArray(this.iconUrls));
            }
            if (this.videoUrls.size() > 0) {
                json.put(Constants.KEY_VIDEO_URLS, new JSONArray(this.videoUrls));
            }
        } catch (JSONException e) {
            LogUtils.LogError(_tag, decode(0, 32, '\uf89a').intern(), e);
        }

        return json;
    }

    // Dispatches a bridged call to the matching method by its encoded name.
    @Override
    public Object callMethod(String methodName, List<Object> args, CallContext context, Scope result) {

        // Stays null for every add branch, for the type setter and for names that match nothing,
        // so the return value cannot tell a handled add from an unknown name.
        Object ret = null;

        // Names are checked in this order and the first match wins, and each add branch reads only
        // the argument at position 0 through argumentAt.
        if (methodName.equals(decode(32, 12, '\u1029').intern())) {
            addSourceUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(44, 16, '\0').intern())) {
            addSourceUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(60, 10, '\0').intern())) {
            addDestUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(70, 14, '\0').intern())) {
            addDestUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(84, 11, '\0').intern())) {
            addFinalUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(95, 15, '\0').intern())) {
            addFinalUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(110, 11, '\u528b').intern())) {
            addImageUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(121, 15, '\0').intern())) {
            addImageUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(136, 18, '\0').intern())) {
            addEndCardImageUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(154, 22, '\u33d2').intern())) {
            addEndCardImageUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(176, 10, '\0').intern())) {
            addIconUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(186, 14, '\uaa95').intern())) {
            addIconUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(200, 11, '\0').intern())) {
            addVideoUrl(argumentAt(args, 0, String.class));
        } else if (methodName.equals(decode(211, 15, '\u57a3').intern())) {
            addVideoUrlList(argumentAt(args, 0, List.class));
        } else if (methodName.equals(decode(226, 15, '\0').intern())) {
            setCreativeType(argumentAt(args, 0, Advertising.CreativeType.class));
        } else if (methodName.equals(decode(241, 12, '\u7fc0').intern())) {
            ret = toJSONObject();
        }

        return ret;
    }

    // Decodes an obfuscated string from the character table.
    public static String decode(int offset, int length, char mask) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // At index 0 the key term is zero, so the first character is encodedChars[offset] XOR
            // mask, and with mask '\0' it is the table character unchanged. From index 1 on, index
            // times decodeKey is mixed in too.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Sets the table and key that decode reads, and is called from the static initializer before
     * the tag is built.
     */
    public static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = 2805033008737035388L;
    }
}
