/*
 * Stand-in for the ad SDK's r_2 (the SDK is not served): the type of an error the client reports;
 * only the VAST player's error is used.
 */
package com.draratix.android.sdk.utility

enum class r_2 {
    HYPRErrorTypeVastPlayerError
}
