/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is the AC-3 reader (ExoPlayer's
 * Ac3Extractor); b, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new a_2()};
    }
}
