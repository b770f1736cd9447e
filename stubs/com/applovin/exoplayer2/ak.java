/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): ak is the playback parameters (ExoPlayer's
 * PlaybackParameters).
 */
package com.applovin.exoplayer2;

public final class ak {
}
