/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): d is the MP3 reader (ExoPlayer's
 * Mp3Extractor); e, its factory, makes one new reader. f is its ID3 frame filter: it keeps the
 * comment (COMM) and MPEG location lookup table (MLLT) frames, and in ID3v2.2, whose ids have three
 * characters, COM and MLL.
 */
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new d()};
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
