/*
 * Turns a JSON message into an event by checking for one top-level key and passing fields from its
 * nested object to a caller-supplied constructor, whose generic result type the caller chooses.
 * Every parser returns null when its key is absent, so several can be tried on the same object.
 * Only the top-level key is tested before reading. The getJSONObject, getString and getInt calls
 * on nested fields throw JSONException when a field is missing or has the wrong type.
 */
package com.draratix.android.sdk.bus

import java.util.ArrayList

import org.json.JSONObject

object EventParser {
/**
 * Only the key's presence matters here; its value is never read, so the constructor gets just the
 * identifier.
 */
fun <T> parseCaptureImage(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String) -> T,
): T? {
    return if (jsonObject.has("captureImage")) {
        constructor(identifier)
    } else {
        null
    }
}

fun <T> parseCreateCalendarEvent(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("createCalendarEvent")) {
        val eventData = jsonObject.getJSONObject("createCalendarEvent").getString("data")
        constructor(identifier, eventData)
    } else {
        null
    }
}

fun <T> parseAppJsEvent(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String, String) -> T,
): T? {
    return if (jsonObject.has("appJSEvent")) {
        val method = jsonObject.getJSONObject("appJSEvent").getString("method")
        // body is optional: when it is missing, the event gets an empty string instead of an
        // exception, unlike method, which is required.
        val data = jsonObject.getJSONObject("appJSEvent").optString("body", "")
        constructor(identifier, method, data)
    } else {
        null
    }
}

fun <T> parseDisplayError(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("onDisplayError")) {
        val errorMessage = jsonObject.getJSONObject("onDisplayError").getString("errorMessage")
        constructor(identifier, errorMessage)
    } else {
        null
    }
}

fun <T> parsePermissionRequest(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, List<String>, Int) -> T,
): T? {
    return if (jsonObject.has("permissionRequest")) {
        val permissionsJsonArray = jsonObject.getJSONObject("permissionRequest").getJSONArray("permissions")
        val permissionsArray = ArrayList<String>()
        // Copies the entries in array order; the count check before the loop skips an empty array,
        // and the loop breaks once index reaches count, so three entries are read at indexes 0, 1
        // and 2.
        var index = 0
        val count = permissionsJsonArray.length()
        if (count > index) {
            while (true) {
                val permission = permissionsJsonArray.getString(index++)
                permissionsArray.add(permission)
                if (count <= index) {
                    break
                }
            }
        }
        // permissionRequest is looked up again here for permissionId, and getInt throws if that
        // field is missing or not numeric.
        constructor(identifier, permissionsArray, jsonObject.getJSONObject("permissionRequest").getInt("permissionId"))
    } else {
        null
    }
}

fun <T> parseShowDraraTixBrowser(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("showDraraTixBrowser")) {
        val instanceId = jsonObject.getJSONObject("showDraraTixBrowser")
            .getString("instanceId")

        constructor(identifier, instanceId)
    } else {
        null
    }
}

fun <T> parseShowNativeBrowser(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("showNativeBrowser")) {
        val url = jsonObject.getJSONObject("showNativeBrowser").getString("url")
        constructor(identifier, url)
    } else {
        null
    }
}

fun <T> parseOpenOutsideApplication(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("openOutsideApplication")) {
        val url = jsonObject.getJSONObject("openOutsideApplication").getString("url")
        constructor(identifier, url)
    } else {
        null
    }
}

fun <T> parseStorePicture(
    identifier: String,
    jsonObject: JSONObject,
    constructor: (String, String) -> T,
): T? {
    return if (jsonObject.has("storePicture")) {
        val url = jsonObject.getJSONObject("storePicture").getString("url")
        constructor(identifier, url)
    } else {
        null
    }
}
}
