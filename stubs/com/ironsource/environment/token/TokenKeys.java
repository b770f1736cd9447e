/*
 * Stand-in for ironSource's TokenKeys (not served by Maven Central): the keys of the global data
 * that a bidding token carries; TokenDataProvider reads them with keys().
 */
package com.ironsource.environment.token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TokenKeys {
    private static final List<String> KEYS = new ArrayList<>(Arrays.asList(
            "sessionId", "appKey", "deviceOS", "osVersion", "deviceModel", "connectionType", "md"));

    private TokenKeys() {
    }

    public static List<String> keys() {
        return KEYS;
    }
}
