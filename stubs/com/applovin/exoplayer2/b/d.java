/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): d is the audio attributes of a stream
 * (ExoPlayer's AudioAttributes): b rebuilds them from a Bundle, whose fields are keyed "0" to "3"
 * (content type, flags, usage, allowed capture policy).
 */
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class d implements g_2 {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;

    public d(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    public static d b(Bundle bundle) {
        return new d(bundle.getInt("0", 0), bundle.getInt("1", 0), bundle.getInt("2", 1), bundle.getInt("3", 1));
    }
}
