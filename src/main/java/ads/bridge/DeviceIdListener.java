package ads.bridge;

import com.yandex.metrica.AppMetricaDeviceIDListener;

public final class DeviceIdListener implements AppMetricaDeviceIDListener {

    public DeviceIdListener(DeviceIdFetcher fetcher, AttributionSink sink) {
    }

}
