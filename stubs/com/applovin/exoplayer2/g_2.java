/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): g_2 is a value that can be rebuilt from a
 * Bundle (ExoPlayer's Bundleable), a_2 the factory that rebuilds it (Bundleable.Creator).
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
