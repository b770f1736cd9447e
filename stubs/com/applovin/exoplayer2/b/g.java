/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): g is the audio renderer's event listener
 * (ExoPlayer's AudioRendererEventListener), a_2 its dispatcher. No audio renderer runs here, so the
 * dispatcher has no listener to tell.
 */
package com.applovin.exoplayer2.b;

public interface g {

    final class a_2 {
        public static void a(a_2 dispatcher, boolean enabled) {
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.v format,
                com.applovin.exoplayer2.c.h decoderReuseEvaluation) {
        }
    }
}
