/*
 * Stand-in for AppNexus's NativeAdResponse (not served by Maven Central): a native ad's answer,
 * which the banner screen's listener receives and ignores.
 */
package com.appnexus.opensdk;

public interface NativeAdResponse {
}
