/*
 * Stand-in for ironSource's AdapterNativeAdData (not served by Maven Central).
 */
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
