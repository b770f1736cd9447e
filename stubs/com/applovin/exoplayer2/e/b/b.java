/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): b is the FLAC reader (ExoPlayer's
 * FlacExtractor); d, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b implements h_2 {
    public static h_2[] d() {
        return new h_2[] {new b()};
    }
}
