/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): h_2 is a container-format reader
 * (ExoPlayer's Extractor); the callers here only make and hand on arrays of them, so it declares
 * none of its members.
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
