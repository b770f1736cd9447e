/*
 * Stand-in for the ad SDK's f_2 (the SDK is not served): the client error reporter, told of an
 * error's type, message and severity; logs them.
 */
package com.draratix.android.sdk.analytics

import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.r_2

class f_2 {
    fun a(type: r_2, message: String, severity: Int) {
        DraraTixLog.e("$type ($severity): $message")
    }
}
