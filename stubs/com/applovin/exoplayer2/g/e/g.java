/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): g is the ID3 tag decoder (ExoPlayer's
 * Id3Decoder); a_2 says which frames to decode by the tag's major version and the frame id's four
 * characters, and c is the filter that decodes none.
 */
package com.applovin.exoplayer2.g.e;

public final class g {
    private g() {
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
