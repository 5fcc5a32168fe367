package ads.bridge;

import com.heyzap.sdk.ads.HeyzapAds;
import com.soomla.traceback.IAgent;

public final class DeviceInfo {

    public DeviceInfo(int securityLevel, int platformOffset, long allocatorInfo, long allocatorSize) {
        security_level = securityLevel;
        platform_offset = platformOffset;
        allocator_info = allocatorInfo;
        allocator_size = allocatorSize;
    }

    public final int getPlatformOffset() {
        return platform_offset;
    }

    public final int getSecurityLevel() {
        return security_level;
    }

    public final long getAllocatorInfo() {
        return allocator_info;
    }

    public final long getAllocatorSize() {
        return allocator_size;
    }

    public int security_level;
    public int platform_offset;
    public long allocator_info;
    public long allocator_size;

    public static final class HeyzapProvider
            implements AgentBinding {

        public static long key = -2156036782630646845L;
        public static int counter;
        public static int phase = 1;

        @Override
        public final String getName() {
            int next = phase + 53;
            counter = next % 128;
            String name;
            if (next % 2 == 0) {
                name = decode("").intern();
            } else {
                name = decode("").intern();
                ((HeyzapProvider) null).baseHashCode();
            }
            int after = phase + 91;
            counter = after % 128;
            if (after % 2 != 0) {
                int quotient = 65 / 0;
            }
            return name;
        }

        @Override
        public final MediaBrixConfig.KeyValuePair getType() {
            MediaBrixConfig.KeyValuePair type = new MediaBrixConfig.KeyValuePair(decode("").intern(), decode("").intern());
            int next = counter + 39;
            phase = next % 128;
            return type;
        }

        @Override
        public final Class getTargetClass() {
            int next = phase + 15;
            counter = next % 128;
            Class<HeyzapAds> target = HeyzapAds.class;
            int after = counter + 37;
            phase = after % 128;
            if (after % 2 == 0) {
                int quotient = 66 / 0;
            }
            return target;
        }

        @Override
        public final ScriptBridge createResult(IAgent agent) {
            FyberBridge result = new FyberBridge(decode("").intern(), agent);
            int next = phase + 109;
            counter = next % 128;
            return result;
        }

        // The first char is the seed; every following char is XORed with its position times the seed and the key.
        public static String decode(final String str) {
            Object source = str;
            int pos = 1;
            if (str != null) {
                int next = phase + 21;
                counter = next % 128;
                if (next % 2 == 0) {
                    source = str.toCharArray();
                } else {
                    source = str.toCharArray();
                    ((HeyzapProvider) null).baseHashCode();
                }
            }
            final char[] encoded = (char[]) source;
            final char seed = encoded[0];
            final char[] chars = new char[encoded.length - 1];
            int next = counter + 99;
            phase = next % 128;
            for (; pos < encoded.length; pos++) {
                chars[pos - 1] = (char) (encoded[pos] ^ pos * seed ^ key);
            }
            return new String(chars);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

}
