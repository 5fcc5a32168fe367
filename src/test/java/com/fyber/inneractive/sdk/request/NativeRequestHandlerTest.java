/*
 * Builds a native ad request with a required title of length 25, a 300x250 main image and an
 * optional 50x50 icon, then selects a native unit config for it. The test checks that
 * NativeRequestHandler accepts the request and produces JSON that starts with the native assets
 * array and carries the title length.
 */
package com.fyber.inneractive.sdk.request;

import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.UnitConfig;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative.NativeAssetMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's native-ad example: a request built from a unit config. */
@RunWith(RobolectricTestRunner.class)
public class NativeRequestHandlerTest {

    @Test
    public void buildsTheNativeRequestOfANativeUnit() {
        InneractiveAdRequestWithNative request = new InneractiveAdRequestWithNative("123")
                .setTitleAssetMode(NativeAssetMode.REQUIRED, 25)
                .setMainImage(300, 250)
                .setIconAssetMode(NativeAssetMode.OPTIONAL, 50, 50);
        request.setSelectedUnitConfig(new UnitConfig(new UnitConfig.Native(), null));
        NativeRequestHandler handler = new NativeRequestHandler();
        assertTrue(handler.canHandle(request));
        // The result of appendNativeRequest is cast to UrlRequestInfo to reach nativeRequest. The
        // JSON is printed and also used as the assertion message, so a failing run shows it.
        String json = ((UrlRequestInfo) handler.appendNativeRequest(request)).nativeRequest;
        System.out.println(json);
        assertTrue(json, json.startsWith("{\"native\":{\"assets\":["));
        assertTrue(json, json.contains("\"len\":25"));
    }
}
