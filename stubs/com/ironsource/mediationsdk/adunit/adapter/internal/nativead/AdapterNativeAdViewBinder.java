/*
 * Stand-in for ironSource's AdapterNativeAdViewBinder (not served by Maven Central).
 */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
