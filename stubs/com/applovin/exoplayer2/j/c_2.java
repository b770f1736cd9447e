/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): c_2 is the default track selector
 * (ExoPlayer's DefaultTrackSelector): c_3 its parameters, which d rebuilds from a Bundle keeping
 * the Bundle's fields as given (no player reads them here); e_2 a selection override, which b
 * rebuilds from a Bundle whose fields are keyed "0" to "2" (track group index, track indices, track
 * type).
 */
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 {
    private c_2() {
    }

    public static final class c_3 implements g_2 {
        public final Bundle fields;

        public c_3(Bundle fields) {
            this.fields = fields;
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(new Bundle(bundle));
        }
    }

    public static final class e_2 implements g_2 {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public e_2(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.type = type;
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle.getInt("0", -1), bundle.getIntArray("1"), bundle.getInt("2", -1));
        }
    }
}
