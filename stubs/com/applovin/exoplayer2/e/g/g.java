/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): g is the MP4 reader (ExoPlayer's
 * Mp4Extractor); g, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g implements h_2 {
    public static h_2[] g() {
        return new h_2[] {new g()};
    }
}
