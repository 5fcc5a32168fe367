package ads.bridge;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper2 {
    public static int sequence = 1;
    public static int stateCounter;
    public static char[] encodedChars = {};
    public static long decodeKey = -3385876671040397138L;

    public static void invokeSetter(Object o, Object obj) {
        int i = sequence + 13;
        stateCounter = i % 128;
        try {
            if (i % 2 != 0) {
                String name = decodeString(28, 51, '\u0000').intern();
                Object[] args = new Object[1];
                args[1] = obj;
                Method method = ClassLookup.findInstanceMethod(o, name, Arrays.asList(args));
                Object[] invokeArgs = new Object[0];
                invokeArgs[0] = obj;
                method.invoke(o, invokeArgs);
            } else {
                ClassLookup.findInstanceMethod(o, decodeString(19, 79, '\u0000').intern(), Arrays.asList(obj)).invoke(o, obj);
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int i2 = sequence + 67;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((ReflectionHelper2) null).baseHashCode();
    }

    public static ScrollCallback createListener() {
        int i = stateCounter + 13;
        sequence = i % 128;
        ScrollCallback callback;
        try {
            callback = (ScrollCallback) resolveListenerClass().newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            return null;
        }
        if (i % 2 == 0) {
            int fault = 9 / 0;
        }
        int i2 = sequence + 57;
        stateCounter = i2 % 128;
        return callback;
    }

    public static Class loadPrimaryClass() {
        int i = sequence + 111;
        stateCounter = i % 128;
        Class findClass = ClassLookup.loadClass(decodeString(41, 0, '\u0000').intern(), false);
        if (findClass == null) {
            int i2 = stateCounter + 81;
            sequence = i2 % 128;
            findClass = ClassLookup.loadClass(decodeString(38, 41, '\u0000').intern(), false);
        }
        return findClass;
    }

    public static Class loadSecondaryClass() {
        String name = decodeString(58, 98, '\uf5c9').intern();
        boolean z = false;
        Class findClass = ClassLookup.loadClass(name, false);
        if (findClass == null) {
            int i = sequence + 125;
            stateCounter = i % 128;
            String fallbackName;
            if (i % 2 != 0) {
                fallbackName = decodeString(109, 3995, '\uf1a5').intern();
                z = true;
            } else {
                fallbackName = decodeString(55, 156, '\uf1a5').intern();
            }
            findClass = ClassLookup.loadClass(fallbackName, z);
            int i2 = stateCounter + 85;
            sequence = i2 % 128;
        }
        int i = sequence + 65;
        stateCounter = i % 128;
        return findClass;
    }

    public static Class resolveListenerClass() {
        int i = stateCounter + 45;
        sequence = i % 128;
        if (ClassLookup.loadClass(decodeString(41, 0, '\u0000').intern(), false) != null) {
            int i2 = stateCounter + 49;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                ((ReflectionHelper2) null).baseHashCode();
                return ScrollListenerImpl.class;
            }
            return ScrollListenerImpl.class;
        }
        if (ClassLookup.loadClass(decodeString(38, 41, '\u0000').intern(), false) != null) {
            int i2 = stateCounter + 115;
            sequence = i2 % 128;
            return DelegatingScrollListener.class;
        }
        return null;
    }

    // XOR-decodes a slice of the character table
    public static String decodeString(int length, int offset, char key) {
        char[] out = new char[length];
        int t = stateCounter + 1;
        sequence = t % 128;
        for (int i = 0; i < length; i++) {
            out[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
            t = stateCounter + 15;
            sequence = t % 128;
        }
        return new String(out);
    }

    public static class DelegatingScrollListener extends RecyclerView.OnScrollListener implements ScrollCallback {
        public static int sequence = 1;
        public ScrollEvent.ChildViewWatcher delegate = new ScrollEvent.ChildViewWatcher();

        @Override
        public final void onScroll(ScrollEvent event) {
            int i = sequence + 21;
            if (i % 2 != 0) {
                this.delegate.addTracker(event);
                int fault = 69 / 0;
            } else {
                this.delegate.addTracker(event);
            }
        }
    }

    public static class ScrollListenerImpl extends androidx.recyclerview.widget.RecyclerView.OnScrollListener implements ScrollCallback {
        public static short[] shortTable;
        public static int stateCounter;
        public static int sequence = 1;
        public static byte[] byteTable = {};
        public static int charBase = 1235026195;
        public static int lengthBias = 24;
        public static int indexBase = 2083642533;
        public ScrollEvent.ChildViewWatcher delegate = new ScrollEvent.ChildViewWatcher();

        @Override
        public final void onScroll(ScrollEvent event) {
            int i = stateCounter + 51;
            sequence = i % 128;
            this.delegate.addTracker(event);
            int i2 = sequence + 89;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            int i = sequence + 125;
            stateCounter = i % 128;
            super.onScrolled(recyclerView, dx, dy);
            Throwable error;
            try {
                this.delegate.watchChildren(recyclerView);
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            } catch (Throwable e) {
                error = e;
            }
            ErrorReporter.report(decodeText(-2083642533, (short) 0, (byte) 70, 7, -1235026112).intern(),
                    decodeText(-2083642503, (short) 0, (byte) 65, -5, -1235026126).intern(), error, false);
        }

        // Decodes text by walking the byte (or short) table backwards with a running XOR sum
        public static String decodeText(int divisor, short offset, byte modulo, int indexF, int modifier) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = indexF + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + divisor] + lengthBias);
                } else {
                    length = (short) (shortTable[indexBase + divisor] + lengthBias);
                    int i = stateCounter + 11;
                    sequence = i % 128;
                }
            }
            if (length > 0) {
                int start = divisor + length - 2 + indexBase;
                int shift;
                if (lengthFromTable) {
                    int i = sequence + 39;
                    stateCounter = i % 128;
                    shift = 1;
                } else {
                    shift = 0;
                }
                int index = start + shift;
                char current = (char) (modifier + charBase);
                stringBuilder.append(current);
                for (int i = 1; i < length; i++) {
                    byte[] bytes = byteTable;
                    int nextIndex;
                    short value;
                    if (bytes != null) {
                        nextIndex = index - 1;
                        value = (byte) (bytes[index] + offset);
                    } else {
                        short[] shorts = shortTable;
                        nextIndex = index - 1;
                        value = (short) (shorts[index] + offset);
                    }
                    current += value ^ modulo;
                    index = nextIndex;
                    stringBuilder.append(current);
                }
            }
            String result = stringBuilder.toString();
            int i = sequence + 103;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                return result;
            }
            ((ScrollListenerImpl) null).baseHashCode();
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public interface ScrollCallback {
        void onScroll(ScrollEvent scrollEvent);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
