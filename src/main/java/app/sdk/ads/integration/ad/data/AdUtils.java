/*
 * Reads two values from an ad object without knowing its class. It walks from the runtime class up
 * through its superclasses and returns the value of the first instance field whose declared type
 * is exactly int or String. getCode turns a missing value into 0, and getIdentifier turns it into
 * null.
 */
package app.sdk.ads.integration.ad.data;

import java.lang.reflect.Field;

/**
 * Reads the code and the identifier of a HyprMX ad: its first int field and its first String
 * field, found by reflection on the ad's class and superclasses.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static int getCode(Object ad) {
        Object value = firstFieldValue(ad, int.class);
        // field.get boxes the int, and the cast unboxes it. 0 means no int field was found or it
        // could not be read.
        return value != null ? (Integer) value : 0;
    }

    public static String getIdentifier(Object ad) {
        return (String) firstFieldValue(ad, String.class);
    }

    private static Object firstFieldValue(Object target, Class<?> type) {
        // Subclass fields are searched before inherited ones, and a null target skips the loop.
        // Within one class, fields are tried in the order getDeclaredFields returns them.
        for (Class<?> cls = target != null ? target.getClass() : null; cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // The type must match exactly, so an Integer or CharSequence field is not taken.
                // Static fields are skipped.
                if (field.getType() == type && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        return field.get(target);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
