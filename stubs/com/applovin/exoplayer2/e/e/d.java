/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): d is the Matroska/WebM reader (ExoPlayer's
 * MatroskaExtractor); i, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d implements h_2 {
    public static h_2[] i() {
        return new h_2[] {new d()};
    }
}
