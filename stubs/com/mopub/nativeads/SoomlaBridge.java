// Stand-in for com.mopub.nativeads.SoomlaBridge, a class that SOOMLA Traceback places inside the
// MoPub SDK's package (it is not part of MoPub 5.10.0): hands the bridge a MoPub class it cannot
// name. Without SOOMLA's build step there is none.
package com.mopub.nativeads;

public class SoomlaBridge {
    public static Class ﾇ() { return null; }
}
