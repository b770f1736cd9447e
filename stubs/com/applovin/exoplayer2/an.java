/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): an is the player (ExoPlayer's Player); a_2
 * the commands it takes, e_2 a playback position.
 */
package com.applovin.exoplayer2;

public interface an {

    final class a_2 {
    }

    final class e_2 {
    }
}
