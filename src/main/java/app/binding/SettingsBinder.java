/*
 * Binds one SharedPreferences key to an ObservableValue. On construction it reads the stored
 * value, writes it back so the default is persisted on first run, and assigns it without notifying
 * anyone. Later set calls persist the new value and then propagate it. The static initPreferences
 * must run before any binder is built, because each instance copies defaultPreferences when its
 * fields initialise. Only String, Integer, Float, Long and Boolean are handled.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Collection;

public class SettingsBinder<TEMPLATE> extends ObservableValue<TEMPLATE> {

    public static SharedPreferences defaultPreferences = null;

    public static void initPreferences(Context context) {
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String key;
    public TEMPLATE defaultValue;
    /**
     * Captured at construction, before the constructor body runs its init method; a later
     * initPreferences call does not update existing binders.
     */
    public SharedPreferences preferences = defaultPreferences;

    public SettingsBinder(String key, TEMPLATE defaultValue, Class<TEMPLATE> type) {
        super(type);
        this.defaultValue = defaultValue;
        this.key = key;

        // Dispatch is on the declared Class, not on the default's runtime type; any other class
        // only logs an error and leaves the value null.
        if(getType().equals(String.class)) {
            initString();
        } else if(getType().equals(Integer.class)) {
            initInt();
        } else if(getType().equals(Float.class)) {
            initFloat();
        } else if(getType().equals(Long.class)) {
            initLong();
        } else if(getType().equals(Boolean.class)) {
            initBoolean();
        } else {
            Log.e("DEBUG", "Unknown SettingsBinder Type");
        }

    }

    public final void initBoolean() {
        preferences.edit()
                .putBoolean(key, preferences.getBoolean(key, (Boolean)defaultValue))
                .commit();
        assignValue((TEMPLATE) (Boolean) preferences.getBoolean(key, (Boolean) defaultValue));
    }

    public final void initFloat() {
        preferences.edit()
                .putFloat(key, preferences.getFloat(key, (Float)defaultValue))
                .commit();
        assignValue((TEMPLATE) (Float) preferences
                .getFloat(key, (Float) defaultValue));
    }

    /**
     * Example: with the key absent and a default of 5, this writes 5 under the key and assigns 5;
     * if the key holds 7, it rewrites 7 and assigns 7.
     */
    public final void initInt() {
        preferences.edit()
                .putInt(key, preferences.getInt(key, (Integer)defaultValue))
                .commit();
        assignValue((TEMPLATE) (Integer) preferences.getInt(key, (Integer) defaultValue));
    }

    public final void initLong() {
        preferences.edit()
                .putLong(key, preferences.getLong(key, (Long)defaultValue))
                .commit();
        assignValue((TEMPLATE) (Long) preferences.getLong(key, (Long) defaultValue));
    }

    public final void initString() {

        preferences.edit()
                .putString(key, preferences.getString(key, (String)defaultValue))
                .commit();
        assignValue((TEMPLATE) (String) preferences.getString(key, (String) defaultValue));
    }

    @Override
    public void setValue(TEMPLATE value, Collection<Object> alreadyPropagated) {
        // A null value falls back to the default, so this path never removes the key.
        if(value == null)
            value = defaultValue;
        // Here the runtime type picks the put call; a value of any other type is kept only in
        // memory.
        if(value instanceof String) {
            preferences.edit().putString(key, (String)value).commit();
        } else if(value instanceof Integer) {
            preferences.edit().putInt(key, (Integer)value).commit();
        } else if (value instanceof Float) {
            preferences.edit().putFloat(key, (Float)value).commit();
        } else if (value instanceof Long) {
            preferences.edit().putLong(key, (Long)value).commit();
        } else if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean)value).commit();
        }
        super.setValue(value, alreadyPropagated);
    }


}
