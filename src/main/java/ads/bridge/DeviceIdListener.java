package ads.bridge;

import com.yandex.metrica.AppMetricaDeviceIDListener;

public final class DeviceIdListener implements AppMetricaDeviceIDListener {
    public final DeviceIdFetcher fetcher;
    public final AttributionSink sink;

    public DeviceIdListener(DeviceIdFetcher fetcher, AttributionSink sink) {
        this.fetcher = fetcher;
        this.sink = sink;
    }

    // The AppMetrica device id arrived: report it once, instead of the pending retry.
    @Override
    public void onLoaded(String deviceId) {
        if (!fetcher.sent) {
            fetcher.handler.removeCallbacks(fetcher.pendingRunnable);
            fetcher.reportDeviceId(sink, fetcher.getDeviceIdMap(), deviceId);
            fetcher.sent = true;
        }
    }

    // No id this time: the pending retry asks again.
    @Override
    public void onError(Reason reason) {
    }
}
