/*
 * Stand-in for Amazon Publisher Services' DTBAdCallback (not served by Maven Central): how a bid
 * request reports its bid or its failure; the interstitial helper passes either on to AppLovin
 * before loading its ad.
 */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
