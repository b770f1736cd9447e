/*
 * Stand-in for the ad SDK's OverlayEvent (its package holds no such file): the events that the
 * overlay topic's messages from the SDK's JavaScript turn into (OverlayEventParser in bus/), each
 * carrying the placement's identifier and the fields its message names.
 */
package com.draratix.android.sdk.overlay

import com.draratix.android.sdk.bus.Event2

internal sealed class OverlayEvent(identifier: String) : Event2(identifier) {
    class CloseBrowser(identifier: String) : OverlayEvent(identifier)
    class NavigationViewChange(identifier: String, val title: String, val enableBack: Boolean, val enableForward: Boolean) : OverlayEvent(identifier)
    class OpenShareSheet(identifier: String, val data: String) : OverlayEvent(identifier)
    class PresentBrowserView(identifier: String) : OverlayEvent(identifier)
    class PresentationStateChange(identifier: String, val from: String, val to: String, val url: String) : OverlayEvent(identifier)
    class CaptureImage(identifier: String) : OverlayEvent(identifier)
    class PermissionRequest(identifier: String, val permissions: List<String>, val permissionId: Int) : OverlayEvent(identifier)
    class AppJsEvent(identifier: String, val method: String, val body: String) : OverlayEvent(identifier)
    class CreateCalendarEvent(identifier: String, val data: String) : OverlayEvent(identifier)
    class StorePicture(identifier: String, val url: String) : OverlayEvent(identifier)
    class DisplayError(identifier: String, val errorMessage: String) : OverlayEvent(identifier)
}
