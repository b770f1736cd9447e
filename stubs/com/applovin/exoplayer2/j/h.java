/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): h is the selected tracks (ExoPlayer's
 * TrackSelectionArray).
 */
package com.applovin.exoplayer2.j;

public final class h {
}
