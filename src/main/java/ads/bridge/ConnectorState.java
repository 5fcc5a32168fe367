package ads.bridge;

import com.soomla.traceback.ConnectorStatusListener;
import com.soomla.traceback.IConnector;
import com.soomla.traceback.LogUtils;

/**
 * The loading state of one connector: its phase, or the error that stopped it. Each change is
 * reported to the owner's status listener, when one is set.
 */
public final class ConnectorState {
    public enum ConnectorErrorCode {
        NOT_LISTED, LOAD_FAILED, SDK_VERSION_ERROR, COMPATIBILITY_ERROR, SETUP_FAILED, INIT_ERROR
    }

    public enum ConnectorPhase {
        INITIALIZING, READY
    }

    private final String name;
    private final ConnectorStatusListener statusListener;
    private ConnectorPhase phase;
    private ConnectorErrorCode errorCode;

    public ConnectorState(String name, ConnectorStatusListener statusListener) {
        this.name = name;
        this.statusListener = statusListener;
    }

    public ConnectorState(IConnector connector, ConnectorStatusListener statusListener) {
        this(connector.getConnectorName(), statusListener);
    }

    public synchronized void setPhase(ConnectorPhase phase) {
        this.phase = phase;
        LogUtils.LogDebug("ConnectorState", name + ": " + phase);
        if (statusListener != null) {
            statusListener.onConnectorStatus(name, phase, errorCode);
        }
    }

    public synchronized void setErrorCode(ConnectorErrorCode errorCode) {
        this.errorCode = errorCode;
        LogUtils.LogWarning("ConnectorState", name + ": " + errorCode);
        if (statusListener != null) {
            statusListener.onConnectorStatus(name, phase, errorCode);
        }
    }
}
