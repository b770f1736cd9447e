/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * who reports a session's events.
 */
package com.iab.omid.library.jungroup.adsession;

public enum Owner {
    JAVASCRIPT, NATIVE, NONE
}
