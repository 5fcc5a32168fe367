package ads.bridge;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.soomla.traceback.Advertising;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdColonyBridge extends ScriptBridge {
    // Counters that pick the branch taken on each call.
    public static int sequence;
    public static int lastSequence = 1;
    public static char[] decodeTable;
    public static long decodeKey;

    static {
        try {
            char[] chars = new char[578];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 578);
            decodeTable = chars;
            decodeKey = 5779579959904195771L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public AdColonyBridge(String s, IAgent iAgent) {
        super(s, iAgent);
    }

    @Override
    public final String fallbackName() {
        int i = lastSequence + 7;
        sequence = i % 128;
        int i2 = i % 2;
        String fallbackName = AdColony.getSDKVersion();
        if (((TextUtils.isEmpty(fallbackName)) ? 'O' : '.') != '.') {
            int i3 = sequence + 15;
            lastSequence = i3 % 128;
            int i4 = i3 % 2;
            fallbackName = decodeString16(327, 7, '\u7720').intern();
        }
        return fallbackName;
    }

    @Override
    public final Class findClassImpl(String className) {
        int i;
        int i2;
        boolean equals;
        char c;
        int i3 = -1;
        switch (className.hashCode()) {
            case -2101398755:
                if ((className.equals(decodeString16(93, 8, '\u14d4').intern()) ? 1 : 0) != 0) {
                    i3 = 3;
                    break;
                }
                break;
            case -1776668871:
                if (className.equals(decodeString16(252, 21, '\u6bb8').intern())) {
                    i2 = lastSequence + 27;
                    sequence = i2 % 128;
                    i2 %= 2;
                    i3 = 12;
                    break;
                }
                break;
            case -1526488704:
                if (className.equals(decodeString16(127, 22, '\u0000').intern())) {
                    i = lastSequence + 47;
                    sequence = i % 128;
                    i3 = 6;
                    break;
                }
                break;
            case -1525291860:
                equals = className.equals(decodeString16(113, 14, '\u2864').intern());
                c = equals ? (char) 1 : '\u0052';
                if (c != '\u0052') {
                    i2 = sequence + 11;
                    lastSequence = i2 % 128;
                    if (i2 % 2 == 0) {
                        i3 = 3;
                        break;
                    }
                    i3 = 5;
                    break;
                }
                i3 = -1;
                break;
            case -1455871255:
                equals = className.equals(decodeString16(73, 20, '\ud497').intern());
                c = equals ? '\t' : '\u001b';
                if (c != '\u001b') {
                    i3 = 2;
                    break;
                }
                i3 = -1;
                break;
            case -1072655317:
                if (className.equals(decodeString16(297, 30, '\u8227').intern())) {
                    i3 = 14;
                    break;
                }
                i3 = -1;
                break;
            case -1005530530:
                c = className.equals(decodeString16(177, 17, '\u0000').intern()) ? 'X' : '\u0010';
                if (c != '\u0010') {
                    i = sequence + 25;
                    lastSequence = i % 128;
                    i3 = 8;
                    break;
                }
                i3 = -1;
                break;
            case -609160087:
                char c2 = className.equals(decodeString16(101, 12, '\ubb67').intern()) ? 'A' : '\u001b';
                if ((c2 != '\u001b' ? (char) 1 : 'P') != 'P') {
                    i3 = 4;
                    break;

                }
                i3 = -1;
                break;
            case -523281731:
                equals = className.equals(decodeString16(149, 28, '\u0000').intern());
                c = equals ? '8' : (char) 7;
                if (c != 7) {
                    i = lastSequence + 71;
                    sequence = i % 128;
                    i3 = i % 2 != 0 ? 100 : 7;
                    break;
                }
                i3 = -1;
                break;
            case 527257360:
                if (className.equals(decodeString16(28, 45, '\uccf8').intern())) {
                    i3 = 1;
                    break;
                }
                i3 = -1;
                break;
            case 769558808:
                if (className.equals(decodeString16(0, 28, '\u4f65').intern())) {
                    i2 = sequence + 95;
                    lastSequence = i2 % 128;
                    i2 %= 2;
                    i3 = 0;
                    break;
                }
                i3 = -1;
                break;
            case 1016435671:
                if (className.equals(decodeString16(194, 20, '\u317c').intern())) {
                    i3 = 9;
                    break;
                }
                i3 = -1;
                break;
            case 1029487674:
                if (className.equals(decodeString16(214, 18, '\uecc9').intern())) {
                    i3 = 10;
                    break;
                }
                i3 = -1;
                break;
            case 1984955758:
                c = className.equals(decodeString16(273, 24, '\u0000').intern()) ? '0' : 'm';
                if (c != 'm') {
                    i = lastSequence + 75;
                    sequence = i % 128;
                    i3 = i % 2 != 0 ? 'v' : '\r';
                    i2 = lastSequence + 55;
                    sequence = i2 % 128;
                    break;
                }
                i3 = -1;
                break;
            case 2075229947:
                if (className.equals(decodeString16(232, 20, '\u0000').intern())) {
                    i = sequence + 69;
                    lastSequence = i % 128;
                    i3 = i % 2 == 0 ? 46 : 11;
                    break;
                }
                i3 = -1;
                break;
            default:
                i3 = -1;
                break;
        }
        switch (i3) {
            case 0:
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8:
                return AdColonyAdOptions.class;
            case 9:
                return AdColonyUserMetadata.class;
            case 10:
                return AdColonyAppOptions.class;
            case 11:
                return AdColonyEventTracker.class;
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return RewardListenerProxy.class;
            case 14:
                return InterstitialListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> functionMap = new HashMap<>();
        functionMap.put(decodeString16(334, 11, '\u0000').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(
                    List<Object> args,
                    CallContext replyHandle) {
                return getListener((AdColonyInterstitial) args.get(0));
            }
        });
        functionMap.put(decodeString16(345, 16, '\u0000').intern(),
                new ScriptFunction() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext replyHandle) {
                        return newInterstitialListener(AdColonyBridge.this,
                                (AdColonyInterstitialListener) args.get(0),
                                replyHandle);
                    }
                });
        functionMap.put(decodeString16(361, 11, '\u8d96').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                setListener((AdColonyInterstitial) args.get(0),
                        (AdColonyInterstitialListener) args.get(1));
                return null;
            }
        });
        functionMap.put(decodeString16(372, 13, '\u0000').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getZoneId((AdColonyInterstitial) args.get(0));
            }
        });
        functionMap.put(decodeString16(385, 9, '\u211e').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getAdTypeForZone((String) args.get(0));
            }
        });
        functionMap.put(decodeString16(394, 17, '\u0000').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getRewardListener();
            }
        });
        functionMap.put(decodeString16(411, 22, '\u6c1c').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return newRewardListener(AdColonyBridge.this,
                        (AdColonyRewardListener) AdColonyBridge.firstArg(args, AdColonyRewardListener.class),
                        replyHandle);
            }
        });
        functionMap.put(decodeString16(433, 17, '\u0000').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                setRewardListener((AdColonyRewardListener) secondArg(args, AdColonyRewardListener.class));
                return null;
            }
        });
        functionMap.put(decodeString16(450, 8, '\u0000').intern(),
                new ScriptFunction() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext replyHandle) {
                        return getAppOptionsValue();
                    }
                });
        functionMap.put(decodeString16(458, 15, '\u0000').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getRewardAmount((AdColonyReward) args.get(0));
            }
        });
        functionMap.put(decodeString16(473, 13, '\u8601').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getRewardName((AdColonyReward) args.get(0));
            }
        });
        functionMap.put(decodeString16(486, 15, '\uf2fc').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getRewardZoneId((AdColonyReward) args.get(0));
            }
        });
        functionMap.put(decodeString16(501, 15, '\u0000').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return isRewardSuccessful((AdColonyReward) args.get(0));
            }
        });
        functionMap.put(decodeString16(516, 11, '\u182b').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getZoneType((AdColonyZone) args.get(0));
            }
        });
        functionMap.put(decodeString16(527, 21, '\u0000').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return fetchSdkVersion();
            }
        });
        functionMap.put(decodeString16(548, 10, '\ufd56').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getMessageText((AdColonyCustomMessage) args.get(0));
            }
        });
        functionMap.put(decodeString16(558, 14, '\u0000').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> args, CallContext replyHandle) {
                return getMessageType((AdColonyCustomMessage) args.get(0));
            }
        });
        int i = sequence + 45;
        lastSequence = i % 128;
        int i2 = i % 2;
        return functionMap;
    }

    public static AdColonyInterstitialListener getListener(AdColonyInterstitial adColonyInterstitial) {
        int i = sequence + 115;
        lastSequence = i % 128;
        int i2 = i % 2;
        AdColonyInterstitialListener listener = adColonyInterstitial.getListener();
        i2 = lastSequence + 65;
        sequence = i2 % 128;
        return listener;
    }

    public static InterstitialListenerProxy newInterstitialListener(AdColonyBridge adColonyBridge,
                                                                    AdColonyInterstitialListener adColonyInterstitialListener,
                                                                    CallContext eventSink) {
        InterstitialListenerProxy interstitialListener = adColonyBridge.new InterstitialListenerProxy(
                adColonyInterstitialListener,
                eventSink);
        int i = sequence + 21;
        lastSequence = i % 128;
        char c = i % 2 == 0 ? 'o' : ':';
        if (c != ':') {
            int length = ((Object[]) null).length;
        }
        return interstitialListener;
    }

    public static void setListener(AdColonyInterstitial adColonyInterstitial,
                                   AdColonyInterstitialListener adColonyInterstitialListener) {
        int i = lastSequence + 15;
        sequence = i % 128;
        int i2 = i % 2;
        adColonyInterstitial.setListener(adColonyInterstitialListener);
        i = sequence + 87;
        lastSequence = i % 128;
    }

    public static int getAdTypeForZone(String str) {
        int i = lastSequence + 111;
        sequence = i % 128;
        if (i % 2 != 0) {
            boolean rewarded = AdColony.getZone(str).isRewarded();
            int length = ((Object[]) null).length;
            if (!rewarded) {
                return Advertising.AdType.INTERSTITIAL.getValue();
            }
        } else if (!AdColony.getZone(str).isRewarded()) {
            return Advertising.AdType.INTERSTITIAL.getValue();
        }
        i = lastSequence + 31;
        sequence = i % 128;
        int value;
        if (i % 2 != 0) {
            value = Advertising.AdType.REWARDED_VIDEO.getValue();
            ((AdColonyBridge) null).hashCode();
        } else {
            value = Advertising.AdType.REWARDED_VIDEO.getValue();
        }
        return value;
    }

    public static AdColonyRewardListener getRewardListener() {
        AdColonyRewardListener rewardListener;
        int i = lastSequence + 27;
        sequence = i % 128;
        if (i % 2 != 0) {
            rewardListener = AdColony.getRewardListener();
            int length = ((Object[]) null).length;
        } else {
            rewardListener = AdColony.getRewardListener();
        }
        i = lastSequence + 5;
        sequence = i % 128;
        return rewardListener;
    }

    public static RewardListenerProxy newRewardListener(AdColonyBridge adColonyBridge,
                                                        AdColonyRewardListener adColonyRewardListener,
                                                        CallContext eventSink) {
        RewardListenerProxy rewardListener = adColonyBridge.new RewardListenerProxy(
                adColonyRewardListener,
                eventSink);
        int i = sequence + 89;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            ((AdColonyBridge) null).hashCode();
        }
        return rewardListener;
    }

    public static void setRewardListener(AdColonyRewardListener adColonyRewardListener) {
        int i = lastSequence + 91;
        sequence = i % 128;
        int i2 = i % 2;
        AdColony.setRewardListener(adColonyRewardListener);
        i = lastSequence + 113;
        sequence = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static Object firstArg(List list, Class cls) {
        int i = sequence + 111;
        lastSequence = i % 128;
        return MethodResolver.argumentAt(list, i % 2 == 0 ? 1 : 0, cls);
    }

    public static Object secondArg(List list, Class cls) {
        int i = lastSequence + 47;
        sequence = i % 128;
        return MethodResolver.argumentAt(list, i % 2 == 0 ? 1 : 0, cls);
    }

    public static String getZoneId(AdColonyInterstitial adColonyInterstitial) {
        int i = lastSequence + 51;
        sequence = i % 128;
        String zoneId = adColonyInterstitial.getZoneID();
        if (i % 2 != 0) {
            ((AdColonyBridge) null).hashCode();
        }
        return zoneId;
    }

    public static String getRewardZoneId(AdColonyReward adColonyReward) {
        int i = sequence + 105;
        lastSequence = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        String rewardZoneId = adColonyReward.getZoneID();
        if (i2 == 1) {
            ((AdColonyBridge) null).hashCode();
        }
        i = lastSequence + 9;
        sequence = i % 128;
        return rewardZoneId;
    }

    public static boolean isRewardSuccessful(AdColonyReward adColonyReward) {
        int i = sequence + 65;
        lastSequence = i % 128;
        char c = i % 2 == 0 ? 'T' : 'B';
        boolean success = adColonyReward.success();
        if (c != 'B') {
            int length = ((Object[]) null).length;
        }
        return success;
    }

    public static String getRewardName(AdColonyReward adColonyReward) {
        int i = sequence + 101;
        lastSequence = i % 128;
        String rewardName = adColonyReward.getRewardName();
        if (i % 2 == 0) {
            int nonsense = 80 / 0;
        }
        return rewardName;
    }

    public static String getMessageType(AdColonyCustomMessage adColonyCustomMessage) {
        int i = lastSequence + 89;
        sequence = i % 128;
        int i2 = i % 2;
        String type = adColonyCustomMessage.getType();
        i = lastSequence + 89;
        sequence = i % 128;
        return type;
    }

    public static int getZoneType(AdColonyZone adColonyZone) {
        int i = lastSequence + 15;
        sequence = i % 128;
        int i2 = i % 2;
        int zoneType = adColonyZone.getZoneType();
        i = lastSequence + 15;
        sequence = i % 128;
        return zoneType;
    }

    public static String fetchSdkVersion() {
        int i = sequence + 31;
        lastSequence = i % 128;
        int i2 = i % 2;
        String sDKVersion = AdColony.getSDKVersion();
        i = sequence + 41;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            ((AdColonyBridge) null).hashCode();
        }
        return sDKVersion;
    }

    public static String getMessageText(AdColonyCustomMessage adColonyCustomMessage) {
        String message;
        int i = lastSequence + 85;
        sequence = i % 128;
        int i2 = i % 2;
        message = adColonyCustomMessage.getMessage();
        int i3 = i2 != 0 ? 38 / 0 : 13;
        i = lastSequence + 95;
        sequence = i % 128;
        if (i % 2 != 0) {
            ((AdColonyBridge) null).hashCode();
        }
        return message;
    }

    public static Object getAppOptionsValue() {
        int i;
        int length;
        AdColonyAppOptions appOptions;
        int i2 = lastSequence + 53;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            appOptions = AdColony.getAppOptions();
            i = 572;
            length = 6;
        } else {
            appOptions = AdColony.getAppOptions();
            i = 845;
            length = 55;
        }
        return appOptions.getOption(decodeString16(i, length, '\u7cf5').intern());
    }

    public static int getRewardAmount(AdColonyReward adColonyReward) {
        int i = sequence + 17;
        lastSequence = i % 128;
        char c = i % 2 == 0 ? '/' : ')';
        int rewardAmount = adColonyReward.getRewardAmount();
        if (c != ')') {
            int length = ((Object[]) null).length;
        }
        return rewardAmount;
    }

    // Builds a string from a slice of the packed decode table.
    public static String decodeString16(int pos, int len, char magic) {
        char[] chars = new char[len];
        int i = lastSequence + 69;
        sequence = i % 128;
        int i2 = 0;
        while (i2 < len) {
            int i3 = lastSequence + 75;
            sequence = i3 % 128;
            if (i3 % 2 != 0) {
                chars[i2] = (char) (int) ((decodeTable[pos << i2] - (i2 - decodeKey)) / magic);
                i2 += 34;
                continue;
            }
            chars[i2] = (char) (int) (decodeTable[pos + i2] ^ i2 * decodeKey ^ magic);
            i2++;
        }
        return new String(chars);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public class InterstitialListenerProxy extends AdColonyInterstitialListener implements ValueProvider {
        public static int sequence;
        public static int lastSequence = 1;
        public static char[] decodeTable = {};
        public static long decodeKey = -4985878629775586772L;
        public AdColonyBridge bridge;
        public AdColonyInterstitialListener delegate;
        public CallContext replyHandle;

        public InterstitialListenerProxy(AdColonyInterstitialListener adColonyInterstitialListener,
                                         CallContext eventSink) {
            super();
            this.bridge = AdColonyBridge.this;
            this.delegate = adColonyInterstitialListener;
            this.replyHandle = eventSink;
        }

        @Override
        public final Object get() {
            AdColonyInterstitialListener delegate;
            int i = lastSequence + 35;
            sequence = i % 128;
            if ((i % 2 != 0 ? '<' : 'Y') != 'Y') {
                delegate = this.delegate;
                int length = ((Object[]) null).length;
            } else {
                delegate = this.delegate;
            }
            i = lastSequence + 3;
            sequence = i % 128;
            return delegate;
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial adColonyInterstitial) {
            int i = lastSequence + 59;
            sequence = i % 128;
            int i2 = i % 2;
            AdColonyBridge adColonyBridge = this.bridge;
            CallContext eventSink = this.replyHandle;
            String intern = decodeString(370, 43, '\u0c39').intern();
            adColonyBridge.invokeCallback(this, eventSink, intern, adColonyInterstitial);
            if (this.delegate != null) {
                this.delegate.onAudioStarted(adColonyInterstitial);
                i2 = sequence + 69;
                lastSequence = i2 % 128;
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial adColonyInterstitial) {
            int i = lastSequence + 3;
            sequence = i % 128;
            int i2 = i % 2;
            AdColonyBridge adColonyBridge = this.bridge;
            CallContext eventSink = this.replyHandle;
            String intern = decodeString(327, 43, '\u0000').intern();
            adColonyBridge.invokeCallback(this, eventSink, intern, adColonyInterstitial);
            if (this.delegate != null) {
                this.delegate.onAudioStopped(adColonyInterstitial);
            }
            i = lastSequence + 39;
            sequence = i % 128;
        }

        @Override
        public void onClicked(AdColonyInterstitial adColonyInterstitial) {
            int i = sequence + 91;
            lastSequence = i % 128;
            if (i % 2 == 0) {
                this.bridge.invokeCallback(this,
                        this.replyHandle,
                        decodeString(22118, 9, '\uc74e').intern(),
                        adColonyInterstitial);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.bridge.invokeCallback(this,
                        this.replyHandle,
                        decodeString(289, 38, '\uc74e').intern(),
                        adColonyInterstitial);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onClicked(adColonyInterstitial);
            i = lastSequence + 67;
            sequence = i % 128;
        }

        @Override
        public void onClosed(AdColonyInterstitial adColonyInterstitial) {
            int i = sequence + 17;
            lastSequence = i % 128;
            int i2 = i % 2;
            ScriptBridge scriptBridge2 = this.bridge;
            CallContext eventSink = this.replyHandle;
            String intern = decodeString(128, 37, '\u0000').intern();
            scriptBridge2.invokeCallback(this, eventSink, intern, adColonyInterstitial);
            if (this.delegate != null) {
                i = lastSequence + 11;
                sequence = i % 128;
                boolean odd = i % 2 != 0;
                this.delegate.onClosed(adColonyInterstitial);
                if (odd) {
                    int nonsense = 43 / 0;
                }
            }
            i = lastSequence + 7;
            sequence = i % 128;
        }

        @Override
        public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
            int i = lastSequence + 25;
            sequence = i % 128;
            if ((i % 2 != 0 ? ' ' : 'F') != 'F') {
                ScriptBridge scriptBridge2 = this.bridge;
                CallContext eventSink = this.replyHandle;
                String intern = decodeString(18960, 12, '\u0000').intern();
                Object[] objArr = new Object[0];
                objArr[0] = adColonyInterstitial;
                scriptBridge2.invokeCallback(this, eventSink, intern, objArr);
                if (this.delegate != null) {
                    this.delegate.onExpiring(adColonyInterstitial);
                }
            } else {
                this.bridge.invokeCallback(this,
                        this.replyHandle,
                        decodeString(204, 39, '\u0000').intern(),
                        adColonyInterstitial);
                if (this.delegate != null) {
                    this.delegate.onExpiring(adColonyInterstitial);
                }
            }
            int i2 = lastSequence + 25;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                ((InterstitialListenerProxy) null).hashCode();
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial adColonyInterstitial,
                               String str,
                               int i) {
            int i2 = sequence + 79;
            lastSequence = i2 % 128;
            int i3 = i2 % 2;
            this.bridge.invokeCallback(this,
                    this.replyHandle,
                    decodeString(165, 39, '\u0000').intern(),
                    adColonyInterstitial,
                    str,
                    Integer.valueOf(i));
            if (this.delegate != null) {
                i2 = lastSequence + 53;
                sequence = i2 % 128;
                this.delegate.onIAPEvent(adColonyInterstitial, str, i);
                i2 = sequence + 49;
                lastSequence = i2 % 128;
            }
            i2 = sequence + 73;
            lastSequence = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {
            int i = lastSequence + 59;
            sequence = i % 128;
            if (i % 2 == 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext eventSink = this.replyHandle;
                String intern = decodeString(243, 46, (char) 1428).intern();
                adColonyBridge.invokeCallback(this, eventSink, intern, adColonyInterstitial);
                if (this.delegate != null) {
                    this.delegate.onLeftApplication(adColonyInterstitial);
                }
            } else {
                ScriptBridge scriptBridge2 = this.bridge;
                CallContext eventSink2 = this.replyHandle;
                String intern2 = decodeString(10072, 86, (char) 1428).intern();
                Object[] objArr2 = new Object[0];
                objArr2[0] = adColonyInterstitial;
                scriptBridge2.invokeCallback(this, eventSink2, intern2, objArr2);
                if (this.delegate != null) {
                    this.delegate.onLeftApplication(adColonyInterstitial);
                }
            }
            int i3 = lastSequence + 27;
            sequence = i3 % 128;
        }

        @Override
        public void onOpened(AdColonyInterstitial adColonyInterstitial) {
            int i = lastSequence + 1;
            sequence = i % 128;
            int i2 = i % 2;
            AdColonyBridge adColonyBridge = this.bridge;
            CallContext eventSink = this.replyHandle;
            String intern = decodeString(91, 37, '\u943e').intern();
            adColonyBridge.invokeCallback(this, eventSink, intern, adColonyInterstitial);
            boolean z2 = this.delegate != null;
            char c = z2 ? 'D' : 'c';
            if (c != 'c') {
                this.delegate.onOpened(adColonyInterstitial);
            }
            int i3 = lastSequence + 45;
            sequence = i3 % 128;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            int i = sequence + 13;
            lastSequence = i % 128;
            int i2 = i % 2;
            AdColonyBridge adColonyBridge = this.bridge;
            CallContext eventSink = this.replyHandle;
            String intern = decodeString(0, 44, '\u0000').intern();
            adColonyBridge.invokeCallback(this, eventSink, intern, adColonyInterstitial);
            if (this.delegate != null) {
                i = lastSequence + 67;
                sequence = i % 128;
                this.delegate.onRequestFilled(adColonyInterstitial);
                i = lastSequence + 73;
                sequence = i % 128;
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone adColonyZone) {
            int i = lastSequence + 41;
            sequence = i % 128;
            int i2 = i % 2;
            this.bridge.invokeCallback(this,
                    this.replyHandle,
                    decodeString(44, 47, '\u0000').intern(),
                    adColonyZone);
            if (this.delegate != null) {
                i2 = sequence + 7;
                lastSequence = i2 % 128;
                if (i2 % 2 == 0) {
                    this.delegate.onRequestNotFilled(adColonyZone);
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onRequestNotFilled(adColonyZone);
                }
            }
        }

        public static String decodeString(int pos, int len, char magic) {
            char[] chars;
            int i;
            int i2 = lastSequence + 91;
            sequence = i2 % 128;
            boolean z = i2 % 2 != 0;
            if (!z) {
                chars = new char[len];
                i = 0;
            } else {
                chars = new char[len];
                i = 1;
            }
            while (i < len) {
                int i3 = lastSequence + 11;
                sequence = i3 % 128;
                boolean z2 = i3 % 2 == 0;
                if (!z2) {
                    chars[i] = (char) (int) (decodeTable[pos / i] / (i - decodeKey) & magic);
                    i += 123;
                } else {
                    chars[i] = (char) (int) (decodeTable[pos + i] ^ i * decodeKey ^ magic);
                    i++;
                }
            }
            return new String(chars);
        }
    }

    public class RewardListenerProxy extends ValueHolder<AdColonyRewardListener> implements AdColonyRewardListener {

        public static long decodeKey = 5643521478034251458L;
        public static int sequence;
        public static int lastSequence = 1;
        public AdColonyBridge bridge;
        public CallContext replyHandle;

        public RewardListenerProxy(AdColonyRewardListener adColonyRewardListener,
                                   CallContext eventSink) {
            super(adColonyRewardListener);
            this.bridge = AdColonyBridge.this;
            this.replyHandle = eventSink;
        }

        public static String decodeString(String paramString) {
            Object value = paramString;
            int i1 = 1;
            if (paramString != null) {
                int i = lastSequence + 37;
                sequence = i % 128;
                if (i % 2 == 0) {
                    value = paramString.toCharArray();
                } else {
                    value = paramString.toCharArray();
                    int length = ((Object[]) null).length;
                }
            }
            char[] arrayOfChar = (char[]) value;
            char c = arrayOfChar[0];
            char[] arrayOfChar1 = new char[arrayOfChar.length - 1];
            for (; i1 < arrayOfChar.length; i1++) {
                int i = lastSequence + 113;
                sequence = i % 128;
                arrayOfChar1[i1 - 1] = (char) (int) (arrayOfChar[i1] ^ i1 * c ^ decodeKey);
            }
            return new String(arrayOfChar1);
        }

        @Override
        public void onReward(AdColonyReward adColonyReward) {
            int i = sequence + 93;
            lastSequence = i % 128;
            int i2 = i % 2;
            this.bridge.invokeCallback(this,
                    this.replyHandle,
                    decodeString("").intern(),
                    adColonyReward);
            if ((get() != null ? 8 : 11) != 11) {
                ((AdColonyRewardListener) get()).onReward(adColonyReward);
            }
            i2 = sequence + 37;
            lastSequence = i2 % 128;
        }
    }
}
