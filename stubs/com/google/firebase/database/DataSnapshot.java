// Stand-in for com.google.firebase.database.DataSnapshot: the value at one path of the Realtime Database stand-in.
package com.google.firebase.database;

public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** Numbers convert between Long and Double as the real client does; null when there is no value. */
    public <T> T getValue(Class<T> valueType) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Double.class) return valueType.cast(n.doubleValue());
            if (valueType == Long.class) return valueType.cast(n.longValue());
            if (valueType == Integer.class) return valueType.cast(n.intValue());
            if (valueType == Float.class) return valueType.cast(n.floatValue());
        }
        // Any non-number is only cast, so a map is not turned into a custom class as the real
        // client does, and a mismatch throws ClassCastException.
        return valueType.cast(value);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
