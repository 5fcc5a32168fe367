package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soomla.traceback.SoomlaTraceback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The agent starts as the Application starts it when soomla_enabled is set; the steps whose classes
 * cannot load (their string tables are empty, README) are logged and the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentStartTest {

    @Test
    public void startGoesOnPastTheStepsThatCannotLoad() {
        SoomlaTraceback.getInstance().initialize(RuntimeEnvironment.getApplication());
        boolean configLogged = false, valuesLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SoomlaTraceback")) {
            configLogged |= item.msg.contains("remote config did not start") && item.throwable instanceof ExceptionInInitializerError;
            valuesLogged |= item.msg.startsWith("remote values");
        }
        assertTrue(configLogged);
        assertTrue("the remote values step is not logged", valuesLogged);
    }

    @Test
    public void connectorStatusReachesTheOwnersListener() {
        List<String> reports = new ArrayList<>();
        ConnectorState state = new ConnectorState("Vungle", (name, phase, errorCode) -> reports.add(name + " " + phase + " " + errorCode));
        state.setPhase(ConnectorState.ConnectorPhase.INITIALIZING);
        state.setErrorCode(ConnectorState.ConnectorErrorCode.INIT_ERROR);
        assertEquals(Arrays.asList("Vungle INITIALIZING null", "Vungle INITIALIZING INIT_ERROR"), reports);
    }
}
