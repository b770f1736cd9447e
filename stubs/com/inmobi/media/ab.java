/*
 * Stand-in for InMobi's ab (not served by Maven Central): told when an ad unit's view is done.
 */
package com.inmobi.media;

public interface ab {
    void finish();
}
