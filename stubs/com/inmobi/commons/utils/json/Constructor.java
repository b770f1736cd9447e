/*
 * Stand-in for InMobi's JSON Constructor (InMobi is not served by Maven Central): makes the empty
 * object that a JSON value is read into.
 */
package com.inmobi.commons.utils.json;

public interface Constructor {
    Object construct();
}
