/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): d0.a is the release of the empty session
 * hold (DrmSessionManager's DrmSessionReference.EMPTY): it holds no session, so there is nothing to
 * let go of.
 */
package com.applovin.exoplayer2.d;

public final class d0 {
    private d0() {
    }

    public static void a() {
    }
}
