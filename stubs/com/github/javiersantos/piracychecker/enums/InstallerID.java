/*
 * Stand-in for PiracyChecker's installer ids (com.github.javiersantos:piracychecker, not served here).
 */
package com.github.javiersantos.piracychecker.enums;

import java.util.Arrays;
import java.util.List;

/**
 * Only Google Play here; the library lists more stores.
 */
public enum InstallerID {
    GOOGLE_PLAY("com.android.vending", "com.google.android.feedback");

    private final List<String> packages;

    InstallerID(String... packages) {
        this.packages = Arrays.asList(packages);
    }

    public List<String> toIDs() {
        return packages;
    }
}
