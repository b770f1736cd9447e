/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): ba is the media timeline (ExoPlayer's
 * Timeline).
 */
package com.applovin.exoplayer2;

public abstract class ba {
}
