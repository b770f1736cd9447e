/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): ac is a media item's metadata (ExoPlayer's
 * MediaMetadata).
 */
package com.applovin.exoplayer2;

public final class ac {
}
