// Stand-in for the Fyber SDK class com.fyber.reporters.InstallReporter: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.reporters;

public class InstallReporter {
}
