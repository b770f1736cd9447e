/*
 * Stand-in for ironSource's NativeAdSmashListener (the ironSource SDK is not served by Maven
 * Central).
 */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
