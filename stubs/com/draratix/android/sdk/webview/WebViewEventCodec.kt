/*
 * Stand-in for the ad SDK's WebViewEventCodec (its package holds no such file): turns one JSON
 * message of the web view topic into a WebViewEvent (the message's first key and the body under
 * it); data that is not a JSON object, or an empty one, gives an InvalidEvent, as the other parsers
 * in bus/ do.
 */
package com.draratix.android.sdk.webview

import com.draratix.android.sdk.bus.Event2
import org.json.JSONObject

internal object WebViewEventCodec {
    fun decode(identifier: String, data: String): Event2 = try {
        val obj = JSONObject(data)
        val keys = obj.keys()
        if (keys.hasNext()) {
            val name = keys.next()
            WebViewEvent.Message(identifier, name, obj.get(name).toString())
        } else {
            Event2.InvalidEvent(identifier, "${data}No matching events found")
        }
    } catch (e: Exception) {
        Event2.InvalidEvent(identifier, e.localizedMessage ?: "")
    }
}
