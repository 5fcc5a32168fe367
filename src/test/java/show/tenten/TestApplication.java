package show.tenten;

import com.facebook.soloader.SoLoader;

/**
 * The program's Application under Robolectric. The only difference: Fresco's native-library
 * loader is put in its test mode first, as Robolectric has no native library folder.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
