/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): b0_2 holds what ExtractorsFactory keeps
 * beside its methods: a, the readers for a URI and headers, which are the factory's own readers
 * whatever the URI; b, the empty factory's readers (none).
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class b0_2 {
    private b0_2() {
    }

    public static h_2[] a(l factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
