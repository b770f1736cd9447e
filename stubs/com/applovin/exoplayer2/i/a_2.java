/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is a subtitle cue (ExoPlayer's Cue): b
 * rebuilds one from a Bundle. No player reads it here, so it keeps the Bundle's fields as given.
 */
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    public final Bundle fields;

    public a_2(Bundle fields) {
        this.fields = fields;
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(new Bundle(bundle));
    }
}
