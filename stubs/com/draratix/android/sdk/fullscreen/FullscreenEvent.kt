/*
 * Stand-in for the ad SDK's FullscreenEvent (its package holds no such file): the events that the
 * fullscreen topic's messages from the SDK's JavaScript turn into (FullscreenEventParser in bus/), each
 * carrying the placement's identifier and the fields its message names.
 */
package com.draratix.android.sdk.fullscreen

import com.draratix.android.sdk.bus.Event2

internal sealed class FullscreenEvent(identifier: String) : Event2(identifier) {
    class WebViewLoadStarted(identifier: String, val url: String) : FullscreenEvent(identifier)
    class WebViewLoadFinished(identifier: String, val url: String) : FullscreenEvent(identifier)
    class WebViewError(identifier: String, val message: String, val code: Int, val url: String) : FullscreenEvent(identifier)
    class CatalogFrameReload(identifier: String, val url: String, val params: String, val query: String) : FullscreenEvent(identifier)
    class SetRecoveryParams(identifier: String, val params: String) : FullscreenEvent(identifier)
    class SetClosable(identifier: String, val isClosable: Boolean, val disableDialog: Boolean) : FullscreenEvent(identifier)
    class AppJsEvent(identifier: String, val method: String, val body: String) : FullscreenEvent(identifier)
    class ShowDraraTixBrowser(identifier: String, val instanceId: String) : FullscreenEvent(identifier)
    class ShowNativeBrowser(identifier: String, val url: String) : FullscreenEvent(identifier)
    class OpenOutsideApplication(identifier: String, val url: String) : FullscreenEvent(identifier)
    class CreateCalendarEvent(identifier: String, val data: String) : FullscreenEvent(identifier)
    class StorePicture(identifier: String, val url: String) : FullscreenEvent(identifier)
    class CaptureImage(identifier: String) : FullscreenEvent(identifier)
    class PermissionRequest(identifier: String, val permissions: List<String>, val permissionId: Int) : FullscreenEvent(identifier)
    class DisplayError(identifier: String, val errorMessage: String) : FullscreenEvent(identifier)
}
