/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): b is a video's colour information
 * (ExoPlayer's ColorInfo): b rebuilds it from a Bundle, whose fields are keyed "0" to "3" (colour
 * space, colour range, colour transfer, HDR static info; -1 where unset).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b implements g_2 {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public b(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public static b b(Bundle bundle) {
        return new b(bundle.getInt("0", -1), bundle.getInt("1", -1), bundle.getInt("2", -1), bundle.getByteArray("3"));
    }
}
