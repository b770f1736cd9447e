/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): ac is the MPEG-TS reader (ExoPlayer's
 * TsExtractor); e, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class ac implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new ac()};
    }
}
