/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): i is the track selection parameters
 * (ExoPlayer's TrackSelectionParameters): b rebuilds them from a Bundle. No player reads it here,
 * so it keeps the Bundle's fields as given.
 */
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i implements g_2 {
    public final Bundle fields;

    public i(Bundle fields) {
        this.fields = fields;
    }

    public static i b(Bundle bundle) {
        return new i(new Bundle(bundle));
    }
}
