/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): p is a media source (ExoPlayer's
 * MediaSource); a_2 names a period of its media (MediaPeriodId).
 */
package com.applovin.exoplayer2.h;

public interface p {

    class a_2 {
    }
}
