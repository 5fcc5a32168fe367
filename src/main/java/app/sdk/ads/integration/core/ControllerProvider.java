/*
 * Always returns null for whatever type T the caller infers, so every caller must handle a missing
 * controller.
 */
package app.sdk.ads.integration.core;

/**
 * Gives the HyprMX SDK's controller. The app does not start the HyprMX SDK, so there is none and
 * the answer is null.
 */
public final class ControllerProvider {
    private ControllerProvider() {
    }

    public static <T> T getController() {
        return null;
    }
}
