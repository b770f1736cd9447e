/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): q_2 is a media source's event listener
 * (ExoPlayer's MediaSourceEventListener), a_2 its dispatcher; c tells a listener of media data
 * downstream. No media source runs here, so the dispatcher has no listener to tell.
 */
package com.applovin.exoplayer2.h;

public interface q_2 {

    final class a_2 {
        public static void c(a_2 dispatcher, q_2 listener, m mediaLoadData) {
        }
    }
}
