/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.i.d_2 (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): a subtitle decoder; a takes back a used output buffer.
 */
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k buffer) {
        buffer.timeUs = 0;
    }
}
