package app.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings the Application initialised read the defaults that ship in res/xml/firebase_settings.xml. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void readsTheShippedDefaults() {
        assertEquals("http://127.0.0.1:8089/", AppSettings.getServerEndpoint());
        assertEquals("http://127.0.0.1:8089/firebase/", AppSettings.getFirebaseEndpoint());
        assertEquals(false, AppSettings.isSoomlaEnabled());
    }
}
