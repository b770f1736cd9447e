/*
 * Stand-in for SafeDK's ad-network discovery (not served by Maven Central): per ad network
 * package, it holds that network's configuration.
 */
package com.safedk.android.analytics.brandsafety.creatives;

public class AdNetworkDiscovery {
    private final String packageName;
    private final AdNetworkConfiguration configuration = new AdNetworkConfiguration();

    public AdNetworkDiscovery(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public AdNetworkConfiguration getConfiguration() {
        return configuration;
    }
}
