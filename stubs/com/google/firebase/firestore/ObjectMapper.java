// Internal part of the Cloud Firestore stand-in (no public counterpart): maps the project's records to stored
// values and back, by public fields, getters and setters, honouring @Exclude, @PropertyName and @ServerTimestamp.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectMapper {

    private ObjectMapper() {
    }

    /** One mapped property of a record class. */
    static final class Property {
        Method getter;
        Method setter;
        Field field;
        boolean serverTimestamp;
    }

    private static final Map<Class<?>, Map<String, Property>> BEANS = new ConcurrentHashMap<>();

    /** Converts a record or map into the stored form of a whole document. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        return (Map<String, Object>) encoded;
    }

    /** Converts a value into the stored form: Long, Double, String, Boolean, Timestamp, List, Map, references and FieldValue sentinels. */
    static Object encode(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp
                || o instanceof FieldValue || o instanceof DocumentReference) {
            return o;
        }
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Float || o instanceof Double) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character || o.getClass().getName().startsWith("android.")) {
            return o.toString();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Non-string keys are turned into strings with String.valueOf here, whereas
                // Firestore's own mapper rejects a map whose keys are not strings.
                out.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                out.add(encode(item));
            }
            return out;
        }
        // Arrays are stored as lists in this stub, while Firestore's own mapper refuses to
        // serialize arrays and asks for lists instead.
        if (o.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(o); i++) {
                out.add(encode(Array.get(o, i)));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, Property> e : properties(o.getClass()).entrySet()) {
                Property p = e.getValue();
                if (p.getter == null && p.field == null) {
                    continue;
                }
                Object value = p.getter != null ? p.getter.invoke(o) : p.field.get(o);
                out.put(e.getKey(), value == null && p.serverTimestamp ? FieldValue.serverTimestamp() : encode(value));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + o.getClass().getName(), e);
        }
        return out;
    }

    /** Converts a stored value into the given type (a record class, a boxed or primitive type, List, Map...). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object decode(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw == boolean.class) return false;
            if (raw.isPrimitive()) return decode(0L, raw);
            return null;
        }
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return value;
        }
        // Any stored value becomes its String.valueOf text here, so a stored 42 gives "42",
        // whereas Firestore's mapper fails when the stored value is not a string.
        if (raw == String.class) return String.valueOf(value);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        if (raw == boolean.class || raw == Boolean.class) return value;
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (raw == Timestamp.class && value instanceof Date) return new Timestamp((Date) value);
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, String.valueOf(value));
        if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
            Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), decode(e.getValue(), valueType));
            }
            return out;
        }
        if ((List.class.isAssignableFrom(raw) || raw == Collection.class) && value instanceof List) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(decode(item, itemType));
            }
            return out;
        }
        if (value instanceof Map) {
            return decodeBean((Map<String, Object>) value, raw);
        }
        throw new IllegalArgumentException("Could not deserialize " + value.getClass().getName() + " to " + raw.getName());
    }

    private static <T> T decodeBean(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T obj = constructor.newInstance();
            Map<String, Property> props = properties(cls);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Property p = props.get(e.getKey());
                // A stored key with no matching property is skipped silently in this stub, while
                // Firestore's mapper logs a warning for it, or throws when the class is marked
                // @ThrowOnExtraProperties.
                if (p == null) {
                    continue;
                }
                if (p.setter != null) {
                    p.setter.invoke(obj, decode(e.getValue(), p.setter.getGenericParameterTypes()[0]));
                } else if (p.field != null && !Modifier.isFinal(p.field.getModifiers())) {
                    p.field.set(obj, decode(e.getValue(), p.field.getGenericType()));
                }
            }
            return obj;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + cls.getName() + " does not define a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + cls.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    /** The mapped properties of a class, by stored name. */
    static Map<String, Property> properties(Class<?> cls) {
        Map<String, Property> cached = BEANS.get(cls);
        if (cached != null) {
            return cached;
        }
        Map<String, Property> props = new LinkedHashMap<>();
        Set<String> excluded = new HashSet<>();
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isBridge()) {
                continue;
            }
            String n = m.getName();
            boolean getter = m.getParameterTypes().length == 0 && m.getReturnType() != void.class
                    && (n.startsWith("get") && n.length() > 3
                    || n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class));
            boolean setter = m.getParameterTypes().length == 1 && n.startsWith("set") && n.length() > 3;
            if (!getter && !setter) {
                continue;
            }
            String name = propertyName(m.getAnnotation(PropertyName.class), n.substring(n.startsWith("is") ? 2 : 3));
            if (m.isAnnotationPresent(Exclude.class)) {
                excluded.add(name);
                continue;
            }
            Property p = props.computeIfAbsent(name, k -> new Property());
            if (getter && p.getter == null) {
                p.getter = m;
                p.serverTimestamp |= m.isAnnotationPresent(ServerTimestamp.class);
            } else if (setter && p.setter == null) {
                p.setter = m;
            }
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                    continue;
                }
                PropertyName pn = f.getAnnotation(PropertyName.class);
                String name = pn != null ? pn.value() : f.getName();
                if (f.isAnnotationPresent(Exclude.class)) {
                    excluded.add(name);
                    continue;
                }
                Property p = props.computeIfAbsent(name, k -> new Property());
                if (p.field == null) {
                    p.field = f;
                }
                p.serverTimestamp |= f.isAnnotationPresent(ServerTimestamp.class);
            }
        }
        props.keySet().removeAll(excluded);
        BEANS.put(cls, props);
        return props;
    }

    /** "AvatarUrl" -> "avatarUrl", "URL" -> "url", "uId" -> "uId"; an explicit @PropertyName wins. */
    private static String propertyName(PropertyName annotation, String stem) {
        if (annotation != null) {
            return annotation.value();
        }
        char[] chars = stem.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            if (i > 0 && i + 1 < chars.length && Character.isLowerCase(chars[i + 1])) {
                break;
            }
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
