/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.amazon (Amazon Publisher
 * Services' copy; not served): why a view over the ad is no obstruction.
 */
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
