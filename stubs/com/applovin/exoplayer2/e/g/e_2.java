/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): e_2 is the fragmented MP4 reader
 * (ExoPlayer's FragmentedMp4Extractor); e, its factory, makes one new reader.
 */
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class e_2 implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new e_2()};
    }
}
