/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): m is a set of event flags (ExoPlayer's
 * FlagSet): a is their count, b the flag at an index.
 */
package com.applovin.exoplayer2.l;

public final class m {
    private final int[] flags;

    public m(int... flags) {
        this.flags = flags.clone();
    }

    public int a() {
        return flags.length;
    }

    public int b(int index) {
        return flags[index];
    }
}
