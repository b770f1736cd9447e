/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.e.p (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): a stream's seek table; a gives the sample number for a time in microseconds.
 */
package com.applovin.exoplayer2.e;

public class p {
    public final int sampleRate;

    public p(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
