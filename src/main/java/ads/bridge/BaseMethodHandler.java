/*
 * Gives handlers a shared argument converter and a default dispatch method that rejects every
 * name, so a handler only answers the names it overrides.
 */
package ads.bridge;

import java.util.List;

/**
 * Base of the objects whose methods the agent's expressions call by name.
 */
public class BaseMethodHandler {

    /** The argument at the index, as the given type; numbers are converted between kinds. */
    @SuppressWarnings("unchecked")
    public static <T> T argumentAt(List<Object> args, int index, Class<T> type) {
        Object value = args.get(index);
        // Conversion happens only when the runtime class differs from the one asked for. For
        // example, Integer 3 asked for as Long becomes 3L, and Double 2.9 asked for as Integer
        // becomes 2 because intValue truncates. Kinds not listed, such as Short, are left
        // unconverted and fail at the cast below.
        if (value instanceof Number && type != value.getClass()) {
            Number number = (Number) value;
            if (type == Integer.class) {
                value = number.intValue();
            } else if (type == Long.class) {
                value = number.longValue();
            } else if (type == Double.class) {
                value = number.doubleValue();
            } else if (type == Float.class) {
                value = number.floatValue();
            }
        }
        // A string asked for as an enum is looked up by constant name, and Enum.valueOf throws
        // IllegalArgumentException when no constant matches.
        if (value instanceof String && type.isEnum()) {
            return (T) Enum.valueOf((Class) type, (String) value);
        }
        // Any other value must already be of the requested type or the cast throws
        // ClassCastException; a null value passes through as null.
        return type.cast(value);
    }

    /**
     * The base version always throws, so every name a subclass does not handle ends here.
     */
    public Object callMethod(String name, List<Object> args, CallContext context, Scope scope) {
        throw new IllegalArgumentException(getClass().getSimpleName() + " has no method " + name);
    }
}
