/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): h is whether a decoder can be reused for a
 * new format (ExoPlayer's DecoderReuseEvaluation).
 */
package com.applovin.exoplayer2.c;

public final class h {
}
