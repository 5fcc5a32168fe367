// Stand-in for com.mopub.mraid.SoomlaBridge, a class that SOOMLA Traceback places inside the MoPub
// SDK's package (it is not part of MoPub 5.10.0): tells whether an MRAID bridge is ready. Without
// SOOMLA's build step it is never known to be.
package com.mopub.mraid;

public class SoomlaBridge {
    public static boolean ﻐ(MraidBridge mraidBridge) { return false; }
}
