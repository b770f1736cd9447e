/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is the ad playback state (ExoPlayer's
 * AdPlaybackState) and a_3 one of its ad groups (AdPlaybackState.AdGroup): each b rebuilds one from
 * a Bundle. No player reads them here, so each keeps the Bundle's fields as given.
 */
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    public final Bundle fields;

    public a_2(Bundle fields) {
        this.fields = fields;
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(new Bundle(bundle));
    }

    public static final class a_3 implements g_2 {
        public final Bundle fields;

        public a_3(Bundle fields) {
            this.fields = fields;
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(new Bundle(bundle));
        }
    }
}
