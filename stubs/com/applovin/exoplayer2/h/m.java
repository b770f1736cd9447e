/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): m is the data a media load brings
 * (ExoPlayer's MediaLoadData).
 */
package com.applovin.exoplayer2.h;

public final class m {
}
