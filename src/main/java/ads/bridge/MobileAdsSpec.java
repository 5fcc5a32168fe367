package ads.bridge;

import com.google.android.gms.ads.MobileAds;
import com.soomla.traceback.IAgent;

public final class MobileAdsSpec implements AgentBinding {
    @Override
    public final String getName(){
        seed = (counter + 113) % 128;
        if ((counter + 113) % 2 == 0) {
            return decodeString(0, 83, '\u0000').intern();
        }else{
            return decodeString(0, 36, '\u0000').intern();
        }

    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair pair = new MediaBrixConfig.KeyValuePair(decodeString(36, 16, '\u2e04').intern(), decodeString(52, 3, '\u0000').intern());
        counter = (seed + 3) % 128;
        return pair;
    }

    @Override
    public final Class getTargetClass(){
        seed = (counter + 29) % 128;
        if ((counter + 29) % 2 == 0) {
            ((MobileAdsSpec) null).superHashCode();
        }
        return MobileAds.class;

    }

    @Override
    public final ScriptBridge createResult(IAgent agent){
        AgentImpl impl=new AgentImpl(decodeString(55, 5, '\uf4b5').intern(), agent);
        counter = (seed + 51) % 128;
        if ((seed + 51) % 2 != 0) {
            Object[] values = null;
            int length = values.length;
            return impl;
        }
        return impl;

    }
    // branch counters
    public static int counter;
    public static int seed = 1;

    public static char[] encoded = {};

    public static long multiplier = 1773301479710093607L;

    // XORs each char with its index times the multiplier and with the mask.
    public static String decodeString(int offset,int len,char mask){
        counter = (seed + 71) % 128;
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            seed = (counter + 65) % 128;
            out[i] = (char) (int) (encoded[offset + i] ^ i * multiplier ^ mask);
        }
        String result = new String(out);
        seed = (counter + 93) % 128;
        return result;

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
