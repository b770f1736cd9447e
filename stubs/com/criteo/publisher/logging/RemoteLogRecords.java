/*
 * Stand-in for Criteo's publisher SDK class RemoteLogRecords: the log records sent to Criteo, each
 * with its level (the SDK is not served here).
 */
package com.criteo.publisher.logging;

import com.squareup.moshi.Json;

public class RemoteLogRecords {

    public enum RemoteLogLevel {
        @Json(name = "Debug") DEBUG,
        @Json(name = "Info") INFO,
        @Json(name = "Warning") WARNING,
        @Json(name = "Error") ERROR,
        @Json(name = "None") NONE
    }
}
