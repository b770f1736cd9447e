/*
 * Stand-in for AppNexus's StringUtil (not served by Maven Central): the tiles screen asks it
 * whether a path is missing, null or empty.
 */
package com.appnexus.opensdk.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
