package ads.bridge;

import android.content.Context;

import com.soomla.traceback.IAgent;
import com.soomla.traceback.ISoomlaMultiConnector;
import com.soomla.traceback.SoomlaConnector;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiConnectorBase extends BaseConnector implements ISoomlaMultiConnector {

  public List<SoomlaConnector> connectors = new ArrayList<>();

  public MultiConnectorBase(Context context, IAgent agent) {
    super(context, agent);
  }

  @Override
  public void addConnector(SoomlaConnector connector) {
    connectors.add(connector);
  }

  @Override
  public String getConnectorDisplayName() {
    return connectors.get(0).getConnectorDisplayName();
  }

  @Override
  public String getConnectorName() {
    return connectors.get(0).getConnectorName();
  }

  @Override
  public String getConnectorVersion() {
    return connectors.get(0).getConnectorVersion();
  }

  @Override
  public String getMaxSdkVersion() {
    return connectors.get(0).getMaxSdkVersion();
  }

  @Override
  public String getMinAgentVersion() {
    return connectors.get(0).getMinAgentVersion();
  }

  @Override
  public String getMinSdkVersion() {
    return connectors.get(0).getMinSdkVersion();
  }

  @Override
  public String getSdkVersion() {
    return connectors.get(0).getSdkVersion();
  }

  @Override
  public void initialize() {
    for (SoomlaConnector connector :
        connectors) {
      connector.initialize();
    }
  }

  @Override
  public void shutdown() {
    for (SoomlaConnector connector : connectors) {
      connector.shutdown();
    }
  }

}
