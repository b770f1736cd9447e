/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.c.i (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): a decoder's output buffer; a_2 is the owner it is handed back to once used.
 */
package com.applovin.exoplayer2.c;

public class i {
    public long timeUs;

    public interface a_2 {
        void releaseOutputBuffer(i buffer);
    }
}
