/*
 * Sets up shared library state before the program's own Application startup runs: SoLoader goes
 * into test mode, then ButterKnife's click-debounce switch is forced back on by reflection.
 */
package show.tenten;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The program's Application under Robolectric, made anew for every test. The differences: Fresco's
 * native-library loader is put in its test mode first, as Robolectric has no native library folder,
 * and ButterKnife's click debounce, one switch per JVM that a message posted to the clicked view
 * turns back on, starts each test switched on.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the instance argument is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails every test here at startup instead of leaving
            // clicks silently blocked.
            throw new IllegalStateException(e);
        }
        // Called last, so the program's startup already sees the test-mode loader and an enabled
        // click listener.
        super.onCreate();
    }
}
