/*
 * Pools strings in a static map so that equal strings resolve to the first instance ever passed
 * in.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringNormalizer
{

    public static Map<String, String> map = new HashMap<String, String>();

    public static String intern(String s)
    {
        String s1 = map.get(s);
        if (s1 == null)
            map.put(s, s);
        else
            s = s1;
        return s;
    }


}
