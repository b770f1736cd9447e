/*
 * Stand-in for Unity Ads' InMemoryTokenStorage (the SDK is not served by Maven Central): a is
 * handed a native token when it is ready. No SDK is initialised here, so the token is not kept.
 */
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private InMemoryTokenStorage() {
    }

    public static void a(String token) {
    }
}
