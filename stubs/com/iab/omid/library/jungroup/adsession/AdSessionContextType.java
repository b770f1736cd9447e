/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * whether the session measures a web view's ad or a native one.
 */
package com.iab.omid.library.jungroup.adsession;

public enum AdSessionContextType {
    HTML, NATIVE
}
