/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is timed metadata (ExoPlayer's
 * Metadata).
 */
package com.applovin.exoplayer2.g;

public final class a_2 {
}
