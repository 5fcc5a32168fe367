package ads.bridge;

import com.soomla.traceback.FieldGetter;
import com.soomla.traceback.ObjectFieldChecker;

import java.util.List;

public final class FieldSpec {

    public ObjectFieldChecker checker;
    public FieldGetter getter;
    public ConfigData settings = new ConfigData();

    public FieldSpec(byte marker) {
        this();
    }

    public FieldSpec() {
    }

    public final ObjectFieldChecker getChecker() {
        return checker;
    }

    public final List<String> getNames() {
        return ConfigData.getNames(settings);
    }

    public final FieldGetter getGetter() {
        return getter;
    }

    public final boolean reachesMinimum(int minimumCount) {
        return minimumCount >= ConfigData.getLimit(settings);
    }

    public final boolean reachesBound(int maximumCount) {
        return maximumCount >= ConfigData.getBound(settings);
    }

    public final boolean reachesThreshold(int countA) {
        return countA >= ConfigData.getMinA(settings);
    }

    public final boolean reachesCeiling(int countB) {
        return countB >= ConfigData.getMaxB(settings);
    }

    public final int getIndexedValue(int index) {
        if ((index >= ConfigData.getLow(settings))) {
            return ConfigData.getHigh(settings);
        }
        return 0;
    }

    public final boolean isFlagSet() {
        return ConfigData.isFlag(settings);
    }

    public final int getCount() {
        return ConfigData.getCount(settings);
    }

    public final ConfigData withAgentClass(Class agentClass) {
        ConfigData.setAgentClass(settings, agentClass);
        return settings;
    }

    public static ObjectFieldChecker setChecker(FieldSpec obj, ObjectFieldChecker checker) {
        obj.checker = checker;
        return checker;
    }

    public static FieldGetter setGetter(FieldSpec obj, FieldGetter getter) {
        obj.getter = getter;
        return getter;
    }

    public static ConfigData getSettings(FieldSpec obj) {
        return obj.settings;
    }

    /**
     * Holds all the configuration settings for a field spec
     */
    public static final class ConfigData {

        public Class agentClass;
        public Class checkerClass;
        public Class getterClass;
        public List<String> names;
        public int count;
        public Object extra;

        public int minA = -1;
        public int low = -1;
        public int high = -1;
        public int maxB = -1;
        public int bound = Integer.MAX_VALUE;
        public int limit = Integer.MAX_VALUE;

        public static int getMinA(ConfigData obj) {
            return obj.minA;
        }

        public static int setMinA(ConfigData obj, int minA) {
            obj.minA = minA;
            return minA;
        }

        public static int getLow(ConfigData obj) {
            return obj.low;
        }

        public static int setLow(ConfigData obj, int low) {
            obj.low = low;
            return low;
        }

        public static int getHigh(ConfigData obj) {
            return obj.high;
        }

        public static int setHigh(ConfigData obj, int high) {
            obj.high = high;
            return high;
        }

        public static int getMaxB(ConfigData obj) {
            return obj.maxB;
        }

        public static int setMaxB(ConfigData obj, int maxB) {
            obj.maxB = maxB;
            return maxB;
        }

        public static int getBound(ConfigData obj) {
            return obj.bound;
        }

        public static int setBound(ConfigData obj, int bound) {
            obj.bound = bound;
            return bound;
        }

        public static int getLimit(ConfigData obj) {
            return obj.limit;
        }

        public static int setLimit(ConfigData obj, int limit) {
            obj.limit = limit;
            return limit;
        }

        public boolean flag = false;

        public static boolean isFlag(ConfigData obj) {
            return obj.flag;
        }

        public static boolean setFlag(ConfigData obj, boolean flag) {
            obj.flag = flag;
            return flag;
        }

        public static Class setCheckerClass(ConfigData obj, Class checkerClass) {
            obj.checkerClass = checkerClass;
            return checkerClass;
        }

        public static Class setGetterClass(ConfigData obj, Class getterClass) {
            obj.getterClass = getterClass;
            return getterClass;
        }

        public static Class setAgentClass(ConfigData obj, Class agentClass) {
            obj.agentClass = agentClass;
            return agentClass;
        }

        public static List getNames(ConfigData obj) {
            return obj.names;
        }

        public static List setNames(ConfigData obj, List names) {
            obj.names = names;
            return names;
        }

        public static int getCount(ConfigData obj) {
            return obj.count;
        }

        public static int setCount(ConfigData obj, int count) {
            obj.count = count;
            return count;
        }

        public static Object setExtra(ConfigData obj, Object extra) {
            obj.extra = extra;
            return extra;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o != null && ConfigData.class == o.getClass())) return false;

            ConfigData that = (ConfigData) o;

            if (count != that.count) return false;
            if (minA != that.minA) return false;
            if (low != that.low) return false;
            if (high != that.high) return false;
            if (maxB != that.maxB) return false;
            if (bound != that.bound) return false;
            if (limit != that.limit) return false;
            if (flag != that.flag) return false;
            if ((agentClass != null ? !agentClass.equals(that.agentClass) : that.agentClass != null))
                return false;
            if ((checkerClass != null ? !checkerClass.equals(that.checkerClass) : that.checkerClass != null))
                return false;
            if ((getterClass != null ? !getterClass.equals(that.getterClass) : that.getterClass != null))
                return false;
            if ((names != null ? !names.equals(that.names) : that.names != null)) return false;
            return extra != null ? extra.equals(that.extra) : that.extra == null;

        }

        @Override
        public final int hashCode() {
            int result = (agentClass != null ? agentClass.hashCode() : 0);
            result = 31 * result + (checkerClass != null ? checkerClass.hashCode() : 0);
            result = 31 * result + (getterClass != null ? getterClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + minA;
            result = 31 * result + low;
            result = 31 * result + high;
            result = 31 * result + maxB;
            result = 31 * result + bound;
            result = 31 * result + limit;
            result = 31 * result + (flag ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    /**
     * Builder for making a FieldSpec
     */
    public static final class ProbeConfigBuilder {

        public FieldSpec config = new FieldSpec((byte) 0);

        public final ProbeConfigBuilder setMinA(int minA) {
            ConfigData.setMinA(getSettings(config), minA);
            return this;
        }

        public final ProbeConfigBuilder setLow(int low) {
            ConfigData.setLow(getSettings(config), low);
            return this;
        }

        public final ProbeConfigBuilder setHigh(int high) {
            ConfigData.setHigh(getSettings(config), high);
            return this;
        }

        public final ProbeConfigBuilder setMaxB(int maxB) {
            ConfigData.setMaxB(getSettings(config), maxB);
            return this;
        }

        public final ProbeConfigBuilder setBound(int bound) {
            ConfigData.setBound(getSettings(config), bound);
            return this;
        }

        public final ProbeConfigBuilder setLimit(int limit) {
            ConfigData.setLimit(getSettings(config), limit);
            return this;
        }

        public final ProbeConfigBuilder setFlagMid(boolean flag) {
            ConfigData.setLow(getSettings(config), flag ? -1 : Integer.MAX_VALUE);
            return this;
        }

        public final ProbeConfigBuilder setFlagHigh(boolean flag) {
            ConfigData.setMaxB(getSettings(config), flag ? -1 : Integer.MAX_VALUE);
            return this;
        }

        public final ProbeConfigBuilder setFlagLow(boolean flag) {
            ConfigData.setBound(getSettings(config), flag ? -1 : Integer.MAX_VALUE);
            return this;
        }

        public final ProbeConfigBuilder setFlagLimit(boolean flag) {
            ConfigData.setLimit(getSettings(config), flag ? -1 : Integer.MAX_VALUE);
            return this;
        }

        public final ProbeConfigBuilder setFlag(boolean flag) {
            ConfigData.setFlag(getSettings(config), flag);
            return this;
        }

        public final ProbeConfigBuilder setExtra(Object extra) {
            ConfigData.setExtra(getSettings(config), extra);
            return this;
        }

        public final FieldSpec build(ObjectFieldChecker checker, List<String> names, int count) {
            return buildWithGetter(checker, null, names, count);
        }

        public final FieldSpec buildWithGetter(ObjectFieldChecker checker, FieldGetter getter, List<String> names, int count) {
            setChecker(config, checker);
            setGetter(config, getter);

            ConfigData.setNames(getSettings(config), names);
            ConfigData.setCount(getSettings(config), count);

            ConfigData.setCheckerClass(getSettings(config), checker.getClass());
            ConfigData.setGetterClass(getSettings(config), getter != null ? getter.getClass() : null);

            return config;
        }
    }
}
