// Stand-in for the Vungle SDK class com.vungle.warren.persistence.Repository: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.persistence;

public class Repository {
    /**
     * Nothing is loaded here and get() always gives null, unlike the SDK's repository, which reads
     * the stored object of that id and type.
     */
    public <T> FutureResult<T> load(String id, Class<T> type) { return new FutureResult<>(); }

    public static class FutureResult<T> {
        public T get() { return null; }
    }
}
