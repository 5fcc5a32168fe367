/*
 * Resolves classes, methods and constructors through reflection, choosing the first public member
 * whose parameter types accept a list of runtime argument values. resolveMethod is the cached
 * path: it builds a MethodKey from the target's class, the method name and the arguments' classes,
 * and rechecks any cached hit with argsMatch. On a miss it searches static methods of a Class
 * target, then instance methods of java.lang.Class, or instance methods of an object's own class.
 * Argument matching lets boxed numbers widen the way Java primitives do. Log and display text
 * comes from two decoding routines; decryptString also XORs in three static key fields that
 * resetKeys sets during class initialization.
 */
package ads.bridge;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassLookup {

    /**
     * Returns null instead of throwing when the class is missing; logError only decides whether
     * that failure is logged.
     */
    public static Class loadClass(String className, boolean logError) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            if (logError)
                Logger.logError(decryptString("", '\u544e', -2016501524, "", "").intern(),
                        decryptString("", '\uc8d9', 0, "", "").intern() + className + decryptString("", '\0', 0, "", "").intern(),
                        e);
            return null;
        }
    }

    /**
     * Keys use runtime argument classes, so each distinct combination of argument classes gets its
     * own entry; nothing shown ever removes an entry.
     */
    public static final Map<MethodKey, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * Needs exact parameter types, since getMethod does no widening. For a Class target the
     * class's own public methods are tried first, then those of java.lang.Class itself, so a call
     * like getName on a Class object still resolves. A NoSuchMethodException from that fallback
     * lands in the outer catch, which logs and returns null.
     */
    public static Method findMethod(Object target, String methodName, List<Class> paramTypes) {
        try {
            Class[] parameterTypes = new Class[paramTypes.size()];
            for (int i = 0; i < paramTypes.size(); i++) {
                parameterTypes[i] = paramTypes.get(i);
            }

            if (target instanceof Class) {
                try {
                    return ((Class)target).getMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e) {
                    return Class.class.getMethod(methodName, parameterTypes);
                }
            } else {
                return target.getClass().getMethod(methodName, parameterTypes);
            }
        } catch (NoSuchMethodException e) {
            Logger.logError(decryptString("", '\u544e', -2016501524, "", "").intern(),
                    decryptString("", '\u5816', 0, "", "").intern() + methodName + decryptString("", '\u4048', 565059153, "", "").intern() + target,
                    e);
            return null;
        }
    }

    /**
     * Only non-static methods are considered. Because Class.class.getClass() is Class.class,
     * passing Class.class here searches the methods of java.lang.Class.
     */
    public static Method findInstanceMethod(Object target, String methodName, List<Object> args) {
        Class<?> clazz = target.getClass();
        boolean isStatic = false;
        return findMatchingMethod(clazz, methodName, args, isStatic);
    }

    /**
     * Constructor lookup is exact; args are passed in list order, and lookup or constructor
     * failures propagate to the caller.
     */
    public static Object newInstanceWithTypes(Class clazz, List<Object> args, Class... parameterTypes) throws Exception {
        Constructor<?> constructor = clazz.getConstructor(parameterTypes);
        return constructor.newInstance(args.toArray());
    }

    /**
     * Null arguments become Object.class in the key, so different calls can share a key; for
     * example, a first call with null may cache m(String), and a later call with a plain Object
     * then hits that entry but fails the argsMatch recheck.
     */
    public static Method resolveMethod(Object target, String methodName, List<Object> args) {
        MethodKey key = new MethodKey(target, methodName, typesOf(args));

        Method cached = methodCache.get(key);
        if (cached != null && argsMatch(cached.getParameterTypes(), args)) return cached;
        // A stale hit is only logged; the fresh search below replaces the entry.
        if (cached != null) {
            Logger.logError(decryptString("", '\u544e', -2016501524, "", "").intern(),
                    decryptString("", '\ua98a', 0, "", "").intern() + key,
                    null);
        }

        Method method = null;
        if (target instanceof Class) {
            method = findMatchingMethod((Class<?>) target, methodName, args, true);
            if (method == null) method = findInstanceMethod(Class.class, methodName, args);
        } else {
            method = findInstanceMethod(target, methodName, args);
        }
        // Failed lookups are not cached, so each repeat of a failing call scans the methods again.
        if (method != null) methodCache.put(key, method);
        return method;
    }

    /**
     * A null class is never restricted, while a null or empty list restricts every class. An
     * empty-string entry matches classes in the default package. Other entries are plain name
     * prefixes, so "java.util" also matches "java.utilx.Foo". If no entry matches, the result
     * depends on whether this class's name starts with a decoded prefix. If it does not, classes
     * that share ClassLookup's package, or share the default package with it, count as restricted.
     */
    public static boolean isRestrictedClass(Class api, List<String> restrictedPackages) {
        if (api != null) {
            if (restrictedPackages == null) return true;
            if (restrictedPackages.isEmpty()) return true;
            for (String pkg : restrictedPackages) {
                if (pkg.equals("")) {
                    if (api.getPackage() == null) return true;
                    if (api.getPackage().getName().equals("")) return true;
                }
                if (!pkg.equals("") && api.getName().startsWith(pkg)) {
                    return true;
                }
            }

            if (!ClassLookup.class.getName().startsWith(decryptString("", '\0', 0, "", "").intern())) {
                if (ClassLookup.class.getPackage() == null && api.getPackage() == null) {
                    return true;
                }
                return ClassLookup.class.getPackage() != null && ClassLookup.class.getPackage().equals(api.getPackage());
            }
            return false;
        }
        return false;
    }

    /**
     * Returns a new list in argument order, with Object.class for each null.
     */
    public static List<Class> typesOf(List<Object> args) {
        List<Class> types = new ArrayList<>();
        for (Object o : args) {
            types.add(o != null ? o.getClass() : Object.class);
        }
        return types;
    }

    /**
     * Despite its name, required is a static filter: true keeps only static methods and false
     * keeps only instance methods. The first match in getMethods order wins, and Java leaves that
     * order unspecified, so two overloads that both accept the args may resolve either way.
     */
    public static Method findMatchingMethod(Class clazz, String methodName, List<Object> args, boolean required) {
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == args.size()) {
                if (Modifier.isStatic(m.getModifiers()) != required) continue;
                if (argsMatch(m.getParameterTypes(), args)) return m;
            }
        }
        return null;
    }

    /**
     * Assumes args has at least params.length entries; callers compare counts first. A null
     * argument fits any reference parameter but no primitive one, because Object.class is not
     * assignable from int.class.
     */
    public static boolean argsMatch(Class[] params, List<Object> args) {
        for (int i = 0; i < params.length; i++) {
            Object a = args.get(i);
            if (a == null && !Object.class.isAssignableFrom(params[i])) return false;
            if (a != null && !isAssignable(params[i], a)) return false;
        }
        return true;
    }

    /**
     * Each primitive test is true only when param is exactly that primitive, and the boxed classes
     * are final, so each line is an exact pair. For example, a Short argument for a double
     * parameter passes via the Short/double line. Boxed types never widen into other wrappers: an
     * Integer for a Long parameter is rejected.
     */
    public static boolean isAssignable(Class param, Object arg) {
        Class argClass = arg.getClass();
        if (param.isAssignableFrom(byte.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(short.class) && argClass.isAssignableFrom(Short.class)) return true;
        if (param.isAssignableFrom(short.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(int.class) && argClass.isAssignableFrom(Integer.class)) return true;
        if (param.isAssignableFrom(int.class) && argClass.isAssignableFrom(Short.class)) return true;
        if (param.isAssignableFrom(int.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(long.class) && argClass.isAssignableFrom(Long.class)) return true;
        if (param.isAssignableFrom(long.class) && argClass.isAssignableFrom(Integer.class)) return true;
        if (param.isAssignableFrom(long.class) && argClass.isAssignableFrom(Short.class)) return true;
        if (param.isAssignableFrom(long.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(float.class) && argClass.isAssignableFrom(Float.class)) return true;
        if (param.isAssignableFrom(float.class) && argClass.isAssignableFrom(Long.class)) return true;
        if (param.isAssignableFrom(float.class) && argClass.isAssignableFrom(Integer.class)) return true;
        if (param.isAssignableFrom(float.class) && argClass.isAssignableFrom(Short.class)) return true;
        if (param.isAssignableFrom(float.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Double.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Float.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Long.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Integer.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Short.class)) return true;
        if (param.isAssignableFrom(double.class) && argClass.isAssignableFrom(Byte.class)) return true;
        if (param.isAssignableFrom(boolean.class) && argClass.isAssignableFrom(Boolean.class)) return true;
        // Covers reference parameters, including superclasses and interfaces of the argument's
        // class.
        if (param != null && param.isAssignableFrom(argClass)) return true;
        return false;
    }

    /**
     * Returns a new array with a's elements followed by b's; neither input is changed.
     */
    public static Field[] concatFields(Field[] a, Field[] b) {
        Field[] c = new Field[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Same ordering as concatFields: a's methods first, then b's.
     */
    public static Method[] concatMethods(Method[] a, Method[] b) {
        Method[] c = new Method[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Takes the first public constructor, in getConstructors order, whose parameters accept args;
     * exceptions from the constructor itself propagate.
     */
    public static Object newInstanceMatching(Class clazz, List<Object> args) throws Exception {
        for (Constructor<?> c : clazz.getConstructors()) {
            if (c.getParameterTypes().length == args.size() && argsMatch(c.getParameterTypes(), args)) {
                return c.newInstance(args.toArray());
            }
        }
        // no matching constructor: fails with a NullPointerException
        Constructor<?> c = null;
        return c.newInstance(args.toArray());
    }

    // Decodes an obfuscated string constant.
    public static String decryptString(String payload, char partKey, int partKeyOffset, String key, String offsets) {
        // Key must hold at least four chars and offsets at least three. The first key char is
        // XORed with partKey and the third offset char is shifted by partKeyOffset. For each
        // position, CharMixer.mix then updates both arrays in place. The payload char is XORed
        // with key slot (i+3)%4 and the three static key fields, so the output is exactly as long
        // as the payload.
        char[] kOff = (offsets != null ? offsets.toCharArray() : null);
        char[] keyArr = (key != null ? key.toCharArray() : null);
        char[] payloadArr = (payload != null ? payload.toCharArray() : null);

        keyArr = keyArr.clone();
        kOff = kOff.clone();
        keyArr[0] = (char) (keyArr[0] ^ partKey);
        kOff[2] = (char) (kOff[2] + partKeyOffset);
        char[] out = new char[payloadArr.length];
        for (int i = 0; i < payloadArr.length; i++) {
            CharMixer.mix(keyArr, kOff, i);
            out[i] = (char) ((payloadArr[i] ^ keyArr[(i + 3) % 4]) ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(out);
    }

    static {
        // The key fields below have no initializers, so this assignment survives; adding one such
        // as "= 0" would run after this block and overwrite it.
        resetKeys();
    }
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;

    /**
     * Every char that decryptString produces is XORed with these three values, so changing them
     * changes all decoded text.
     */
    public static void resetKeys() {
        keyLong = 0L;
        keyInt = 0;
        keyChar = (char) 41245;
    }

    /**
     * Equality covers the target class, method name and parameter class list. The list is stored
     * by reference, so mutating it after the key enters methodCache breaks lookups of that entry.
     */
    public static final class MethodKey {
        public final Class targetClass;
        public final String methodName;
        public final List<Class> paramTypes;

        public static char[] charTable = {};

        /**
         * A Class is used as the target class itself, so Foo.class and an instance of Foo produce
         * equal keys.
         */
        public MethodKey(Object target, String methodName, List<Class> paramTypes) {
            if (target instanceof Class) {
                this.targetClass = (Class) target;
            } else {
                this.targetClass = target.getClass();
            }
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MethodKey methodKey = (MethodKey) o;

            if (!targetClass.equals(methodKey.targetClass)) return false;
            if (!methodName.equals(methodKey.methodName)) return false;
            return paramTypes.equals(methodKey.paramTypes);

        }

        @Override
        public int hashCode() {

            // Combines the same three fields that equals compares, keeping hashing consistent with
            // equality.
            int result = targetClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;

        }

        @Override
        public String toString() {
            // Builds a readable key from decoded fragments and the three fields; resolveMethod
            // logs this text when a cached method fails the recheck.
            return decryptText(false, new int[] {
                    }, "").intern() +
                    decryptText(true, new int[] {
                    }, "").intern() +
                    targetClass +
                    decryptText(true, new int[] {
                    }, "").intern() +
                    methodName + '\'' +
                    decryptText(false, new int[] {
                    }, "").intern() +
                    paramTypes +
                    '}';
        }

        /**
         * customTable supplies offset, length, shift and rotation; a chunk of that length is
         * copied from charTable at the offset. If input is given, its bytes act as flags: each
         * char becomes twice the table char, plus one when the flag byte is 1, minus the previous
         * result. With table chars 3,5 and flags 1,0 this gives 7, then 10-7=3. The chunk is then
         * rotated, reversed when firstChunk is true, and reduced by the shift.
         */
        final public static String decryptText(boolean firstChunk, int[] customTable, String input) {
            byte[] binaryInput = null;
            if (input != null) {
                try {
                    binaryInput = input.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            int[] params = customTable;

            int offset = params[0];
            int subset = params[1];
            int total = params[2];
            int round = params[3];
            char[] message = new char[subset];

            char[] tempStr = new char[subset];
            System.arraycopy(charTable, offset, tempStr, 0, subset);
            if (binaryInput != null) {
                char p = 0;
                char[] fixedStr = new char[subset];
                for (int i = 0; i < subset; i++) {
                    if (binaryInput[i] == 1) {
                        fixedStr[i] = (char) (((tempStr[i] << 1) + 1) - p);
                    } else {
                        fixedStr[i] = (char) ((tempStr[i] << 1) - p);
                    }
                    p = fixedStr[i];
                }
                tempStr = fixedStr;
            }
            // Moves the first round chars to the end: length 5, round 2 turns "abcde" into
            // "cdeab"; round must not exceed the length.
            if (round > 0) {
                char[] int_arr = new char[tempStr.length];
                System.arraycopy(tempStr, 0, int_arr, 0, int_arr.length);
                System.arraycopy(int_arr, 0, tempStr, (tempStr.length - round), round);
                System.arraycopy(int_arr, round, tempStr, 0, (tempStr.length - round));
                int_arr = null;
            }
            if (firstChunk) {
                char[] int_arr = new char[tempStr.length];
                for (int i = 0; i < int_arr.length; i++) {
                    int_arr[i] = tempStr[(tempStr.length - i - 1)];
                }
                tempStr = int_arr;
                int_arr = null;
            }
            // Subtracts the same value as total, params[2], from each char, and only when it is
            // positive.
            if (total > 0) {
                for (int i = 0; i < tempStr.length; i++) {
                    tempStr[i] -= params[2];
                }
            }
            message = tempStr;
            return (new String(message));
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
