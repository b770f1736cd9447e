/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): o is a video size (ExoPlayer's VideoSize);
 * b rebuilds one from a Bundle, whose fields are keyed "0" to "3" (width, height, unapplied
 * rotation in degrees, pixel width/height ratio).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class o implements g_2 {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public o(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static o b(Bundle bundle) {
        return new o(bundle.getInt("0", 0), bundle.getInt("1", 0), bundle.getInt("2", 0), bundle.getFloat("3", 1f));
    }
}
