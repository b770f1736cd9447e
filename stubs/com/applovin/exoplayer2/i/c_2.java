/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.i.c_2 (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): a subtitle decoder; a takes back a used output buffer.
 */
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k buffer) {
        buffer.timeUs = 0;
    }
}
