/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): h is the DRM session manager (ExoPlayer's
 * DrmSessionManager); a_2 a hold on a session that release lets go of.
 */
package com.applovin.exoplayer2.d;

public interface h {
    interface a_2 {
        void release();
    }
}
