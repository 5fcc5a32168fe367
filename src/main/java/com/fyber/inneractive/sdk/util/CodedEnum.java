/*
 * Lets enums expose an integer code through one method, so code can read the code without knowing
 * the enum.
 */
package com.fyber.inneractive.sdk.util;

/**
 * An enum value that is sent as an integer code.
 */
public interface CodedEnum {
    int getCode();
}
