/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is the assertions (ExoPlayer's
 * Assertions): b hands back a reference, throwing NullPointerException when it is null.
 */
package com.applovin.exoplayer2.l;

public final class a_2 {
    private a_2() {
    }

    public static <T> T b(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
