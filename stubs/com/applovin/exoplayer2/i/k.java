/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.i.k (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): a subtitle decoder's output buffer.
 */
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {
}
