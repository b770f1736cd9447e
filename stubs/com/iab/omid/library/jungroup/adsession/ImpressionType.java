/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * what counts as the impression.
 */
package com.iab.omid.library.jungroup.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
