// Stand-in for the Smaato SOMA SDK class com.smaato.soma.SentryClient: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class SentryClient {
    public String publisherId;
    public static SentryClient getInstance() { return null; }
}
