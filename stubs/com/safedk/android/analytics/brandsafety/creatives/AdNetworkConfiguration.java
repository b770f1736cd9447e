/*
 * Stand-in for SafeDK's per-network configuration (not served by Maven Central): the bridges ask
 * it whether a WebView's loadUrl counts as the creative having loaded. Holds boolean settings by
 * key; a setting not given is false.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import java.util.HashMap;
import java.util.Map;

public class AdNetworkConfiguration {
    public static final String USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION = "USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION";

    private final Map<String, Boolean> values = new HashMap<>();

    public void put(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Boolean value = values.get(key);
        return value != null && value;
    }

    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }
}
