/*
 * Holds a static switch that other code reads; it is not final, so it can be changed at run time.
 */
package app.settings;

/**
 * Build-time switches.
 */
public final class DebugFlags {

    /**
     * Adds the installer, unauthorized-app, debug and emulator checks to the licence check.
     */
    public static boolean piracyChecksEnabled = true;

    private DebugFlags() {
    }
}
