/*
 * Stand-in for PiracyChecker's error kinds (com.github.javiersantos:piracychecker, not served here).
 */
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    SIGNATURE_NOT_VALID,
    INVALID_INSTALLER_ID,
    USING_DEBUG_APP,
    USING_APP_IN_EMULATOR,
    PIRATE_APP_INSTALLED,
    BLOCK_PIRATE_APP
}
