/*
 * Turns a JSON message for one banner placement into an event object. The payload is parsed once,
 * checked against four banner-only keys, then passed to the shared EventParser helpers with banner
 * parsers; the first non-null result wins. A payload that matches nothing, or throws while being
 * read, becomes an Event2.InvalidEvent for the identifier.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.banner.BannerAppJsParser
import com.draratix.android.sdk.banner.BannerCalendarParser
import com.draratix.android.sdk.banner.BannerDisplayErrorParser
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.banner.BannerDraraTixBrowserParser
import com.draratix.android.sdk.banner.BannerNativeBrowserParser
import com.draratix.android.sdk.banner.BannerOutsideAppParser
import com.draratix.android.sdk.banner.BannerStorePictureParser
import org.json.JSONObject

internal object BannerEventParser : (String, String) -> Any {
    private const val LOAD_AD_SUCCESS = "loadAdSuccess"
    private const val LOAD_AD_FAILURE = "loadAdFailure"
    private const val AD_CLICKED = "onAdClicked"
    private const val NOTIFY_AD_CLOSED = "notifyAdClosed"

    override fun invoke(identifier: String, data: String): Any {
        return try {
            val obj = JSONObject(data)
            // The first key found in this order decides, so a payload with both loadAdSuccess and
            // loadAdFailure yields LoadAdSuccess. The else branch returns null, which hands the
            // parsed object to the elvis chain, where each null passes on to the next helper.
            when {
                obj.has(LOAD_AD_SUCCESS) -> {
                    BannerEvent.LoadAdSuccess(identifier)
                }
                obj.has(LOAD_AD_FAILURE) -> {
                    // The value must be an object with an error string:
                    // {"loadAdFailure":{"error":"timeout"}} gives LoadAdFailure(identifier,
                    // "timeout"), while {"loadAdFailure":{}} throws and ends in the catch.
                    BannerEvent.LoadAdFailure(identifier, obj.getJSONObject(LOAD_AD_FAILURE).getString("error"))
                }
                obj.has(AD_CLICKED) -> {
                    BannerEvent.AdClicked(identifier)
                }
                obj.has(NOTIFY_AD_CLOSED) -> {
                    BannerEvent.AdClosed(identifier)
                }
                else -> null
            } ?: EventParser.parseShowDraraTixBrowser(
                identifier,
                obj,
                BannerDraraTixBrowserParser
            ) ?: EventParser.parseShowNativeBrowser(
                identifier,
                obj,
                BannerNativeBrowserParser
            ) ?: EventParser.parseOpenOutsideApplication(
                identifier,
                obj,
                BannerOutsideAppParser
            ) ?: EventParser.parseCreateCalendarEvent(
                identifier,
                obj,
                BannerCalendarParser
            ) ?: EventParser.parseStorePicture(
                identifier,
                obj,
                BannerStorePictureParser
            ) ?: EventParser.parseAppJsEvent(
                identifier,
                obj,
                BannerAppJsParser
            ) ?: EventParser.parseDisplayError(
                identifier,
                obj,
                BannerDisplayErrorParser
            ) ?: Event2.InvalidEvent(identifier, "${data}No matching events found")
        } catch (e: Exception) {
            // Covers malformed JSON and missing or mistyped fields. The text is the exception's
            // message, or empty when it has none.
            Event2.InvalidEvent(identifier, e.localizedMessage ?: "")
        }
    }
}
