/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.e.a_2 (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): the binary-search seeker; d turns a seek time into the target value the search looks for.
 */
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
