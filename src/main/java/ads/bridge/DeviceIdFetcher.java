package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.FieldGetter;
import com.soomla.traceback.ObjectField;
import com.soomla.traceback.SafeRunnable;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DeviceIdFetcher implements AttributionProvider {

    public Handler handler = new Handler(Looper.getMainLooper());
    public int retriesLeft = 30;
    public boolean sent = false;
    public Runnable pendingRunnable;
    public ComponentHolder finder = new ComponentHolder();

    public static int flowSeed = 1;
    public static int flowState;
    public static char[] encodedChars = {};
    public static long decodeKey = 8033420428523294152L;

    public static ComponentHolder getFinder(DeviceIdFetcher fetcher) {
        int step = flowSeed + 41;
        flowState = step % 128;
        ComponentHolder holder = fetcher.finder;
        int next = flowSeed + 75;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
            return holder;
        }
        return holder;
    }

    @Override
    public final void load(final Context ctx, final AttributionSink sink) {
        pendingRunnable = new SafeRunnable() {
            @Override
            public final void safeRun() {
                requestDeviceId(DeviceIdFetcher.this, sink);
            }
        };
        handler.post(pendingRunnable);
        int step = flowState + 89;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void requestDeviceId(DeviceIdFetcher self, AttributionSink sink) {
        if (!self.sent) {
            int step = flowSeed + 63;
            flowState = step % 128;
            boolean canRetry;
            if (step % 2 != 0) {
                int remaining = self.retriesLeft;
                ((DeviceIdFetcher) null).superHashCode();
                canRetry = remaining > 0;
            } else {
                canRetry = self.retriesLeft > 0;
            }

            if (canRetry) {
                --self.retriesLeft;
                YandexMetrica.requestAppMetricaDeviceID(new DeviceIdListener(self, sink));
                self.handler.postDelayed(self.pendingRunnable, 5000L);
            } else {
                Map<String, String> ids = self.getDeviceIdMap();
                if (ids != null) {
                    String yaId = null;
                    if (ids != null) {
                        yaId = ids.get(decode(0, 14, '\0').intern());
                    }

                    self.reportDeviceId(sink, ids, yaId);
                    self.sent = true;
                    int next = flowSeed + 11;
                    flowState = next % 128;
                }
            }
        }
    }

    public final Map<String, String> getDeviceIdMap() {
        Object metrica = this.findFieldValue(YandexMetrica.class, (Object) null, false);
        if (metrica != null) {
            Object instance = invokeInstanceGetter(this.readSuperField(this.findFieldValue(metrica.getClass().getSuperclass(), metrica, true)));
            if (instance != null) {
                ObjectField field = this.finder.getSecondary().findField(instance, new MapFieldChecker(this), new FieldGetter() {
                    @Override
                    public final Field[] get(Object o) {
                        getFinder(DeviceIdFetcher.this);
                        return FieldCollector.collectDeclaredFields(o.getClass(), true, -1, null);
                    }
                }, Arrays.asList(decode(14, 18, '\u3093').intern()), 7, false);
                if (field != null) {
                    int step = flowState + 83;
                    flowSeed = step % 128;
                    Map value = (Map) field.getValue();
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return value;
                }
            }
        }

        int step = flowState + 85;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    public final Object findFieldValue(Class cls, Object obj, boolean hasGeneric) {
        try {
            FieldDefinition definition = FieldCollector.createBuilder().setTypeToFind(Object.class).searchForExactType(false).build();
            Iterator<Field> it = this.finder.getPrimary().getFields(cls, definition).iterator();

            while (it.hasNext()) {
                Field field = it.next();
                if ((field.getGenericType() instanceof ParameterizedType) == hasGeneric) {
                    int step = flowState + 23;
                    flowSeed = step % 128;
                    if (step % 2 != 0) {
                        return field.get(obj);
                    }

                    Object value = field.get(obj);
                    int trap = 63 / 0;
                    return value;
                }

                int next = flowSeed + 25;
                flowState = next % 128;
            }

            return null;
        } catch (Exception e) {
            ErrorReporter.report(decode(32, 21, '\0').intern(), decode(53, 26, '\0').intern(), decode(79, 10, '\uaf5d').intern(), e, (Object) null);
            return null;
        }
    }

    public final Object readSuperField(Object instance) {
        int step = flowState + 71;
        flowSeed = step % 128;
        Object value;
        try {
            FieldDefinition definition = FieldCollector.createBuilder().setTypeToFind(Object.class).addModifiersToExclude(16).addTypeToIgnore(HashMap.class).searchForExactType(false).build();
            value = this.finder.getPrimary().findField(instance.getClass().getSuperclass(), definition).get(instance);
        } catch (Exception e) {
            ErrorReporter.report(decode(32, 21, '\0').intern(), decode(89, 31, '\0').intern(), decode(79, 10, '\uaf5d').intern(), e, (Object) null);
            return null;
        }
        int next = flowSeed + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return value;
        }
        return value;
    }

    // Finds a no-argument method whose return type declares a field of that same type and invokes it.
    public static Object invokeInstanceGetter(Object target) {
        boolean failed = false;
        if (target != null) {
            int step = flowSeed + 59;
            flowState = step % 128;
            try {
                Method[] methods = target.getClass().getDeclaredMethods();
                int index = step % 2 != 0 ? 1 : 0;
                Method found = null;
                search:
                for (; index < methods.length; index++) {
                    Method method = methods[index];
                    if (method.getParameterTypes().length != 0) {
                        continue;
                    }
                    Class<?> returnType = method.getReturnType();
                    String typeName = returnType.toString();
                    Field[] fields = returnType.getDeclaredFields();
                    for (Field field : fields) {
                        int next = flowState + 75;
                        flowSeed = next % 128;
                        boolean matches = field.getType().toString().equals(typeName);
                        if (next % 2 == 0) {
                            int trap = 82 / 0;
                        }
                        if (matches) {
                            found = method;
                            break search;
                        }
                    }
                }
                if (found != null) {
                    found.setAccessible(true);
                    return found.invoke(target);
                }
            } catch (Exception e) {
                ErrorReporter.report(decode(32, 21, '\0').intern(), decode(120, 35, '\0').intern(), decode(79, 10, '\uaf5d').intern(), e, (Object) null);
                failed = true;
            }
        }

        if (!failed) {
            int step = flowState + 9;
            flowSeed = step % 128;
        }

        int last = flowSeed + 47;
        flowState = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    public final void reportDeviceId(AttributionSink sink, Map<String, String> ids, String deviceId) {
        Map<String, String> extras = null;
        if (ids != null) {
            extras = new HashMap<>(ids);
            String deviceConfigs = ids.get(decode(155, 8, '\0').intern());
            if (deviceConfigs != null) {
                int step = flowState + 89;
                flowSeed = step % 128;
                String[] entries;
                int index;
                if (step % 2 != 0) {
                    entries = deviceConfigs.split(decode(163, 1, '\u98b4').intern());
                    index = 0;
                } else {
                    entries = deviceConfigs.split(decode(21838, 0, '\u98b4').intern());
                    index = 1;
                }
                for (; index < entries.length; ++index) {
                    int next = flowSeed + 115;
                    flowState = next % 128;
                    String[] split;
                    if (next % 2 != 0) {
                        split = entries[index].split(decode(27439, 0, '\u5df6').intern());
                        if (split.length <= 0) {
                            continue;
                        }
                    } else {
                        split = entries[index].split(decode(164, 1, '\u5df6').intern());
                        if (split.length <= 1) {
                            continue;
                        }
                    }
                    if (!extras.containsKey(split[0])) {
                        extras.put(split[0], split[1]);
                        int added = flowSeed + 83;
                        flowState = added % 128;
                    }
                }
            }
        }

        if (!extras.containsKey(decode(0, 14, '\0').intern())) {
            extras.put(decode(0, 14, '\0').intern(), deviceId);
            int last = flowState + 111;
            flowSeed = last % 128;
        }

        BackgroundRunner.runOnMainThread(new ReportRunnable(this, sink, extras, deviceId));
    }

    // Decodes a string from the encoded character table.
    public static String decode(int start, int length, char key) {
        int step = flowSeed + 29;
        flowState = step % 128;
        char[] targetArray = new char[length];
        for (int i = 0; i < length; i++) {
            targetArray[i] = (char) (encodedChars[start + i] ^ i * decodeKey ^ key);
        }
        String value = new String(targetArray);
        int next = flowSeed + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((DeviceIdFetcher) null).superHashCode();
            return value;
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
