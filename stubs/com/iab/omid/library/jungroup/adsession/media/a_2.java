/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the user's interaction with a video ad that its media events report.
 */
package com.iab.omid.library.jungroup.adsession.media;

public enum a_2 {
    CLICK
}
