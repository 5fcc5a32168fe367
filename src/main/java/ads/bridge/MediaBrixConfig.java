package ads.bridge;

/**
 * Holder of the key type a binding names its remote value with.
 */
public final class MediaBrixConfig {
    private MediaBrixConfig() {
    }

    /**
     * The key of a remote value: a name (part 1) and its type (part 3).
     */
    public static final class KeyValuePair {
        public final String key;
        public final String type;

        public KeyValuePair(String key, String type) {
            this.key = key;
            this.type = type;
        }

        public String getPart1() {
            return key;
        }

        public String getPart3() {
            return type;
        }

        /** The full key the value is stored under: the name followed by its type. */
        public String combineParts() {
            return key + type;
        }

        @Override
        public String toString() {
            return key + ":" + type;
        }
    }
}
