/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * what kind of creative a session measures.
 */
package com.iab.omid.library.jungroup.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
