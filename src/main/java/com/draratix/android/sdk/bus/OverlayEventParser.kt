/*
 * Decodes a JSON message for the browser overlay into an event object. Five overlay-specific keys
 * are tested first. If none matches, the shared EventParser helpers are tried with overlay
 * parsers, beginning with capture-image and permission requests and omitting the browser and
 * outside-app helpers that the banner and fullscreen parsers use. Unmatched or unreadable payloads
 * become an Event2.InvalidEvent for the identifier.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.overlay.OverlayAppJsParser
import com.draratix.android.sdk.overlay.OverlayCalendarParser
import com.draratix.android.sdk.overlay.OverlayCaptureImageParser
import com.draratix.android.sdk.overlay.OverlayDisplayErrorParser
import com.draratix.android.sdk.overlay.OverlayEvent
import com.draratix.android.sdk.overlay.OverlayPermissionParser
import com.draratix.android.sdk.overlay.OverlayStorePictureParser
import org.json.JSONObject

internal object OverlayEventParser : (String, String) -> Any {
    /**
     * These constants are declared in a different order from the checks in invoke, which test
     * closeBrowser first and presentationStateChange last. Only the check order decides which
     * event a payload with several keys becomes.
     */
    private const val PRESENTATION_STATE_CHANGE = "presentationStateChange"
    private const val PRESENT_BROWSER_VIEW = "presentBrowserView"
    private const val CLOSE_BROWSER = "closeBrowser"
    private const val NAVIGATION_VIEW_CHANGE = "navigationViewChange"
    private const val OPEN_SHARE_SHEET = "openShareSheet"

    override fun invoke(identifier: String, data: String): Any {
        return try {
            val obj = JSONObject(data)
            when {
                obj.has(CLOSE_BROWSER) -> {
                    OverlayEvent.CloseBrowser(identifier)
                }
                obj.has(NAVIGATION_VIEW_CHANGE) -> {
                    // All three fields are required and read before construction, and title is
                    // passed ahead of the two flags.
                    // {"navigationViewChange":{"title":"t","enableBack":true}} throws on
                    // enableForward and becomes an InvalidEvent.
                    val enableBack = obj.getJSONObject(NAVIGATION_VIEW_CHANGE).getBoolean("enableBack")
                    val enableForward = obj.getJSONObject(NAVIGATION_VIEW_CHANGE).getBoolean("enableForward")
                    val title = obj.getJSONObject(NAVIGATION_VIEW_CHANGE).getString("title")
                    OverlayEvent.NavigationViewChange(
                        identifier,
                        title,
                        enableBack,
                        enableForward
                    )
                }
                obj.has(OPEN_SHARE_SHEET) -> {
                    // The share content is the data string inside openShareSheet. A missing string
                    // throws.
                    OverlayEvent.OpenShareSheet(
                        identifier,
                        obj.getJSONObject(OPEN_SHARE_SHEET).getString("data")
                    )
                }
                obj.has(PRESENT_BROWSER_VIEW) -> {
                    OverlayEvent.PresentBrowserView(identifier)
                }
                obj.has(PRESENTATION_STATE_CHANGE) -> {
                    // Needs from and to strings plus a nested data object holding url:
                    // {"presentationStateChange":{"from":"a","to":"b","data":{"url":"u"}}} gives
                    // PresentationStateChange(identifier, "a", "b", "u").
                    OverlayEvent.PresentationStateChange(
                        identifier,
                        obj.getJSONObject(PRESENTATION_STATE_CHANGE).getString("from"),
                        obj.getJSONObject(PRESENTATION_STATE_CHANGE).getString("to"),
                        obj.getJSONObject(PRESENTATION_STATE_CHANGE)
                            .getJSONObject("data")
                            .getString("url")
                    )
                }
                else -> null
            } ?: // try to parse Capture Image messages
                EventParser.parseCaptureImage(
                    identifier,
                    obj,
                    OverlayCaptureImageParser
                ) ?: // try to parse Permission messages
                EventParser.parsePermissionRequest(
                    identifier,
                    obj,
                    OverlayPermissionParser
                ) ?: // try to parse AppJs messages
                EventParser.parseAppJsEvent(identifier, obj, OverlayAppJsParser
                ) ?: // try to parse Calendar messages
                EventParser.parseCreateCalendarEvent(
                    identifier,
                    obj,
                    OverlayCalendarParser
                ) ?: // try to parse Store Picture messages
                EventParser.parseStorePicture(
                    identifier,
                    obj,
                    OverlayStorePictureParser
                ) ?: // try to parse Overlay DisplayError messages
                EventParser.parseDisplayError(
                    identifier,
                    obj,
                    OverlayDisplayErrorParser
                ) ?: Event2.InvalidEvent(identifier, "${data}No matching events found")
        } catch (e: Exception) {
            // Any exception ends here, and the text is its message or empty.
            Event2.InvalidEvent(identifier, e.localizedMessage ?: "")
        }
    }
}
