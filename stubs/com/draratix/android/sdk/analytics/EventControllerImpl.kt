/*
 * Stand-in for the ad SDK's EventControllerImpl (its package holds no such file): the analytics
 * event sink; the time spent on a web traffic page (WebTrafficTracker) is logged with its URL.
 */
package com.draratix.android.sdk.analytics

import com.draratix.android.sdk.utility.DraraTixLog
import org.json.JSONObject

class EventControllerImpl : EventController {
    suspend fun sendWebTrafficTimeSpent(url: String, timeSpent: JSONObject) {
        DraraTixLog.d("Web traffic time spent on $url: $timeSpent")
    }
}
