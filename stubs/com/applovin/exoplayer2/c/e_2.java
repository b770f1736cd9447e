/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): e_2 is a decoder's counters (ExoPlayer's
 * DecoderCounters).
 */
package com.applovin.exoplayer2.c;

public final class e_2 {
}
