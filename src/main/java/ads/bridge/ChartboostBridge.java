/*
 * Exposes a set of Chartboost SDK operations to a script layer through ScriptBridge.
 * createFunctionMap registers six ScriptFunction entries keyed by names that decodeString8
 * rebuilds from slices of encodedChars4, and each entry forwards its arguments to a static helper
 * that calls Chartboost or a CBInPlay object. findClassImpl resolves five SDK classes by decoded
 * name, and fallbackName reports the SDK version string. installDelegate swaps the SDK delegate
 * for a DelegateWrapper that holds the previous delegate, and isDelegateWrapped later checks for
 * that wrapper. Many of the static helpers rewrite the shared counters currentState and lastState
 * as they run.
 */
package ads.bridge;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChartboostBridge extends ScriptBridge {
    /**
     * Every assignment to this and to lastState is a non-negative sum taken modulo 128, so after
     * any assignment both stay in 0..127.
     */
    public static int currentState = 1;
    public static int lastState;
    /**
     * decodeString8 multiplies this by each character's index; the product is a long, and only its
     * low 16 bits survive the cast to char.
     */
    public static long xorMultiplier = 1836821030385824658L;
    // Encoded character table read by decodeString8
    public static char[] encodedChars4 = {};

    /**
     * Inner class rather than nested, so it needs an enclosing ChartboostBridge, which
     * installDelegate supplies through bridge.new; get exposes the delegate that was active before
     * this wrapper was installed.
     */
    public final class DelegateWrapper extends ChartboostDelegate implements ValueProvider {
        public static int counter = 1;
        public ChartboostDelegate wrapped;

        static {
            char[] cs = new char[1261];
            ByteBuffer.wrap(""
                    .getBytes(Charset.forName("ISO-8859-1"))).asCharBuffer().get(cs, 0, 1261);
        }

        public DelegateWrapper(ChartboostDelegate wrapped, CallContext context) {
            this.wrapped = wrapped;
        }

        @Override
        public final Object get() {
            ChartboostDelegate delegate = wrapped;
            if ((counter + 75) % 2 != 0) {
                int i = 16 / 0;
            }
            return delegate;
        }
    }

    /**
     * Hands id and agent straight to ScriptBridge; the fields declared in this class are all
     * static.
     */
    public ChartboostBridge(String id, IAgent agent) {
        super(id, agent);
    }

    /**
     * Reads the current SDK delegate before installing, so the wrapper keeps whatever was set
     * earlier; a second call wraps the existing wrapper inside a new one rather than replacing it.
     */
    public static void installDelegate(ChartboostBridge bridge, CallContext context) {
        Chartboost.setDelegate(bridge.new DelegateWrapper((ChartboostDelegate) (Object) Chartboost.getDelegate(), context));
        currentState = (lastState + 65) % 128;
        if ((currentState % 2 == 0 ? 'X' : 'K') != 'X') {
            return;
        }
        try {
            Object obj = null;
            int length = ((Object[]) obj).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns whatever delegate the SDK holds at the time of the call, which is a DelegateWrapper
     * once installDelegate has run and no other delegate has been set since.
     */
    public static Object getDelegate() {
        lastState = (currentState + 15) % 128;
        boolean z = lastState % 2 == 0;
        Object delegate = Chartboost.getDelegate();
        lastState = (currentState + 125) % 128;
        if (((lastState % 2 == 0 ? (char) 1 : '/') != '/' ? 'S' : '-') != 'S') {
            try {
                int i = '2' / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return delegate;
    }

    @Override
    public final String fallbackName() {
        String decodeString8;
        currentState = (lastState + 61) % 128;
        // Only Error subclasses thrown by getSDKVersion are caught and answered with the
        // five-character decoded string at index 67; an Exception still reaches the caller.
        try {
            decodeString8 = Chartboost.getSDKVersion();
        } catch (Error e) {
            return decodeString8(67, 5, '\0').intern();
        }
        if ((currentState % 2 != 0 ? 'H' : '0') == '0') {
            int i = 12 / 0;
        }
        currentState = (lastState + 55) % 128;
        return decodeString8;
    }

    @Override
    public final Class findClassImpl(String name) {
        int i;
        // Switches on the hash first and then confirms with equals, since unrelated names can
        // share a hash; a name that fails either check gets -1 and the method returns null.
        switch (name.hashCode()) {
            case -921117961:
                if (name.equals(decodeString8(18, 20, '\0').intern())) {
                    lastState = (currentState + 107) % 128;
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -869710636:
                if (name.equals(decodeString8(0, 18, '\ufb5a').intern())) {
                    lastState = (currentState + 97) % 128;
                    if ((lastState % 2 != 0 ? '!' : '*') != '!') {
                    }
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -513187163:
                if (!name.equals(decodeString8(38, 10, '\u93d3').intern())) {
                    i = -1;
                    break;
                } else {
                    i = 2;
                    break;
                }
            case -371244199:
                if (name.equals(decodeString8(56, 11, '\ua232').intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 1443881784:
                if (name.equals(decodeString8(48, 8, '\u0dcb').intern())) {
                    lastState = (currentState + 87) % 128;
                    if ((lastState % 2 == 0 ? 28 : 11) != 11) {
                        try {
                        } finally {
                        }
                    }
                    i = 3;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Index 0 and 1 are the two activity classes, 2 is Chartboost itself, 3 is CBInPlay and 4
        // is the nested CBMediation class.
        switch (i) {
            case 0:
                return ChartboostActivity.class;
            case 1:
                return CBImpressionActivity.class;
            case 2:
                return Chartboost.class;
            case 3:
                return CBInPlay.class;
            case 4:
                return Chartboost.CBMediation.class;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        // A new map is built on each call. The keys come from consecutive table slices 72..84,
        // 85..105, 106..121, 122..132, 133..142 and 143..154, continuing where the class names
        // (0..66) and the fallback name (67..71) end.
        Map<String, ScriptFunction> functionMap = new HashMap();
        // The anonymous functions capture this reference so that the install entry can hand this
        // bridge to installDelegate.
        final ChartboostBridge bridge = this;
        functionMap.put(decodeString8(72, 13, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                ChartboostBridge.installDelegate(bridge, context);
                return null;
            }
        });
        functionMap.put(decodeString8(85, 21, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ChartboostBridge.getDelegate();
            }
        });
        functionMap.put(decodeString8(106, 16, '\u83d5').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return Boolean.valueOf(ChartboostBridge.isWebViewEnabled());
            }
        });
        // Expects a CBInPlay as the first argument; an empty list throws IndexOutOfBoundsException
        // and any other type throws ClassCastException, and the next entry has the same
        // requirement.
        functionMap.put(decodeString8(122, 11, '\ua0a0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ChartboostBridge.getLocation((CBInPlay) list.get(0));
            }
        });
        functionMap.put(decodeString8(133, 10, '\uc5fd').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ChartboostBridge.getAppName((CBInPlay) list.get(0));
            }
        });
        functionMap.put(decodeString8(143, 12, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return Boolean.valueOf(ChartboostBridge.isDelegateWrapped());
            }
        });
        currentState = (lastState + 87) % 128;
        if ((currentState % 2 != 0 ? 'D' : 'Y') != 'D') {
        }
        return functionMap;
    }

    /**
     * Returns Chartboost.isWebViewEnabled unchanged; the script entry boxes it as a Boolean.
     */
    public static boolean isWebViewEnabled() {
        lastState = (currentState + 67) % 128;
        boolean isWebViewEnabled = Chartboost.isWebViewEnabled();
        lastState = (currentState + 13) % 128;
        if ((lastState % 2 != 0 ? ':' : 11) != ':') {
        }
        return isWebViewEnabled;
    }

    /**
     * Reads the app name from the in-play object; a null obj throws NullPointerException at the
     * getAppName call.
     */
    public static String getAppName(CBInPlay obj) {
        lastState = (currentState + 81) % 128;
        char c = lastState % 2 != 0 ? 'Q' : 'X';
        String appName = obj.getAppName();
        if (c == 'Q') {
            int length = ((Object[]) null).length;
        }
        currentState = (lastState + 77) % 128;
        if (currentState % 2 == 0) {
            ((ChartboostBridge) null).baseHashCode();
        }
        return appName;
    }

    /**
     * Reads the location from the in-play object, with the same null behaviour as getAppName.
     */
    public static String getLocation(CBInPlay obj) {
        lastState = (currentState + 79) % 128;
        char c = lastState % 2 != 0 ? '0' : 'X';
        String location = obj.getLocation();
        if (c != 'X') {
            int length = ((Object[]) null).length;
        }
        return location;
    }

    // XOR-decodes size characters of encodedChars4 starting at start
    public static String decodeString8(int start, int size, char offset) {
        // A size of 0 yields an empty string, and a negative size throws
        // NegativeArraySizeException; if start plus size runs past the table, the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] cArr = new char[size];
        lastState = (currentState + 57) % 128;
        boolean z = lastState % 2 == 0;
        for (int i = 0; i < size; i++) {
            // The output char is the table char XOR the low 16 bits of xorMultiplier*i, then XOR
            // offset; at i = 0 the product is 0, so the first char is just the table char XOR
            // offset, and with offset '\0' only the index key applies.
            cArr[i] = (char) ((int) (encodedChars4[start + i] ^ (xorMultiplier * ((long) i))));
            cArr[i] = (char) (cArr[i] ^ offset);
        }
        lastState = (currentState + 53) % 128;
        return new String(cArr);
    }

    /**
     * True only while the SDK delegate is a DelegateWrapper; instanceof yields false when no
     * delegate is set.
     */
    public static boolean isDelegateWrapped() {
        lastState = (currentState + 3) % 128;
        boolean z;
        if (!(lastState % 2 == 0)) {
            try {
                z = (Object) Chartboost.getDelegate() instanceof DelegateWrapper;
                int i = 2 / 0;
                return z;
            } catch (Throwable th) {
                throw th;
            }
        }
        z = (Object) Chartboost.getDelegate() instanceof DelegateWrapper;
        return z;
    }

    /**
     * Returns the hash computed by the superclass hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
