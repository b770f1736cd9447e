/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): h is an action on one value (ExoPlayer's
 * Consumer).
 */
package com.applovin.exoplayer2.l;

public interface h<T> {
    void accept(T t);
}
