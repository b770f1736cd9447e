/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): am is a playback failure (ExoPlayer's
 * PlaybackException).
 */
package com.applovin.exoplayer2;

public class am extends Exception {
}
