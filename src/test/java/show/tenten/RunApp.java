/*
 * Runs AppStartTest through JUnitCore from a plain main, prints each failure's stack trace and a
 * run/failed count, and exits with status 0 only when every test passed, otherwise 1.
 */
package show.tenten;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs the program's start under Robolectric (AppStartTest) from a
 * plain main().
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStartTest.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println("RunApp: " + result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
