/*
 * Declares an empty class that cannot be instantiated; its only role is to exist under this name.
 */
package app.vendor;

/**
 * The class by which the agent detects the app's third-party attribution SDK. The app ships no
 * such SDK; this class only marks the name.
 */
public final class ThirdPartySdk {
    private ThirdPartySdk() {
    }
}
