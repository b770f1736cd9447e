/*
 * Decodes a JSON message for a fullscreen ad placement into an event object. Six fullscreen-only
 * keys are tested first, each reading its fields from the nested object under that key. When none
 * is present, the shared EventParser helpers are tried with fullscreen parsers, starting with
 * AppJs and including capture-image and permission requests, and the first non-null result wins.
 * An unmatched payload, or any exception while reading, becomes an Event2.InvalidEvent for the
 * identifier.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.fullscreen.FullscreenAppJsParser
import com.draratix.android.sdk.fullscreen.FullscreenCalendarParser
import com.draratix.android.sdk.fullscreen.FullscreenCaptureImageParser
import com.draratix.android.sdk.fullscreen.FullscreenDisplayErrorParser
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.fullscreen.FullscreenDraraTixBrowserParser
import com.draratix.android.sdk.fullscreen.FullscreenNativeBrowserParser
import com.draratix.android.sdk.fullscreen.FullscreenOutsideAppParser
import com.draratix.android.sdk.fullscreen.FullscreenPermissionParser
import com.draratix.android.sdk.fullscreen.FullscreenStorePictureParser
import org.json.JSONObject

internal object FullscreenEventParser : (String, String) -> Any {
    /**
     * Keys are checked in the declared order, so a payload carrying two of them is decoded as the
     * earlier one; for example, webViewLoadStarted wins over setClosable.
     */
    private const val WEB_VIEW_LOAD_STARTED = "webViewLoadStarted"
    private const val WEB_VIEW_LOAD_FINISHED = "webViewLoadFinished"
    private const val WEB_VIEW_ERROR = "webViewError"
    private const val CATALOG_FRAME_RELOAD = "catalogFrameReload"
    private const val SET_RECOVERY_PARAMS = "setRecoveryParams"
    private const val SET_CLOSABLE = "setClosable"

    override fun invoke(identifier: String, data: String): Any {
        return try {
            val obj = JSONObject(data)
            // The else branch returns null, which passes the parsed object to the helper chain.
            // That chain's order differs from the banner and overlay parsers, so a payload that
            // several helpers could read resolves to the earliest helper here.
            when {
                obj.has(WEB_VIEW_LOAD_STARTED) -> {
                    // Both load events require a url string inside their object:
                    // {"webViewLoadFinished":{"url":"x"}} gives WebViewLoadFinished(identifier,
                    // "x").
                    FullscreenEvent.WebViewLoadStarted(identifier, obj.getJSONObject(WEB_VIEW_LOAD_STARTED).getString("url"))
                }
                obj.has(WEB_VIEW_LOAD_FINISHED) -> {
                    FullscreenEvent.WebViewLoadFinished(identifier, obj.getJSONObject(WEB_VIEW_LOAD_FINISHED).getString("url"))
                }
                obj.has(WEB_VIEW_ERROR) -> {
                    // message and url are required and throw through to the catch when absent.
                    // code uses optInt, so a missing or non-numeric code becomes 0:
                    // {"webViewError":{"message":"m","url":"u"}} yields code 0.
                    FullscreenEvent.WebViewError(
                        identifier,
                        obj.getJSONObject(WEB_VIEW_ERROR).getString("message"),
                        obj.getJSONObject(WEB_VIEW_ERROR).optInt("code"),
                        obj.getJSONObject(WEB_VIEW_ERROR).getString("url")
                    )
                }
                obj.has(CATALOG_FRAME_RELOAD) -> {
                    // All three values are read with getString, so url, params and query must each
                    // be present. params and query are passed on as strings and not parsed
                    // further.
                    FullscreenEvent.CatalogFrameReload(
                        identifier,
                        obj.getJSONObject(CATALOG_FRAME_RELOAD).getString("url"),
                        obj.getJSONObject(CATALOG_FRAME_RELOAD).getString("params"),
                        obj.getJSONObject(CATALOG_FRAME_RELOAD).getString("query")
                    )
                }
                obj.has(SET_RECOVERY_PARAMS) -> {
                    FullscreenEvent.SetRecoveryParams(identifier, obj.getJSONObject(SET_RECOVERY_PARAMS).getString("params"))
                }
                obj.has(SET_CLOSABLE) -> {
                    // Both flags are mandatory booleans. Omitting disableDialog fails the whole
                    // event rather than giving it a default.
                    FullscreenEvent.SetClosable(
                        identifier,
                        obj.getJSONObject(SET_CLOSABLE).getBoolean("isClosable"),
                        obj.getJSONObject(SET_CLOSABLE).getBoolean("disableDialog")
                    )
                }
                else -> null
            } ?: // try to parse AppJs messages
                EventParser.parseAppJsEvent(identifier, obj, FullscreenAppJsParser
                ) ?: // try to parse HyprBrowser messages
                EventParser.parseShowDraraTixBrowser(
                    identifier,
                    obj,
                    FullscreenDraraTixBrowserParser
                ) ?: // try to parse NativeBrowser messages
                EventParser.parseShowNativeBrowser(
                    identifier,
                    obj,
                    FullscreenNativeBrowserParser
                ) ?: // try to parse OutsideApp messages
                EventParser.parseOpenOutsideApplication(
                    identifier,
                    obj,
                    FullscreenOutsideAppParser
                ) ?: // try to parse Calendar messages
                EventParser.parseCreateCalendarEvent(
                    identifier,
                    obj,
                    FullscreenCalendarParser
                ) ?: // try to parse Store Picture messages
                EventParser.parseStorePicture(
                    identifier,
                    obj,
                    FullscreenStorePictureParser
                ) ?: // try to parse Capture Image messages
                EventParser.parseCaptureImage(
                    identifier,
                    obj,
                    FullscreenCaptureImageParser
                ) ?: // try to parse PermissionRequest messages
                EventParser.parsePermissionRequest(
                    identifier,
                    obj,
                    FullscreenPermissionParser
                ) ?: // try to parse DisplayError messages
                EventParser.parseDisplayError(
                    identifier,
                    obj,
                    FullscreenDisplayErrorParser
                ) ?: Event2.InvalidEvent(identifier, "${data}No matching events found")
        } catch (e: Exception) {
            // A missing field or bad JSON lands here. The text is the exception's message, or
            // empty if it has none.
            Event2.InvalidEvent(identifier, e.localizedMessage ?: "")
        }
    }
}
