/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): n_2 is the video renderer's event listener
 * (ExoPlayer's VideoRendererEventListener), a_2 its dispatcher; c tells it of a new input format.
 * No video renderer runs here, so the dispatcher has no listener to tell.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v;

public interface n_2 {

    final class a_2 {
        public static void c(a_2 dispatcher, v format, h decoderReuseEvaluation) {
        }
    }
}
