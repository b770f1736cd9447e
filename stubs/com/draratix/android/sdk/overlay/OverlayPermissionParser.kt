/*
 * Stand-in for the ad SDK's OverlayPermissionParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the PermissionRequest message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayPermissionParser : (String, List<String>, Int) -> OverlayEvent {
    override fun invoke(identifier: String, permissions: List<String>, permissionId: Int): OverlayEvent =
        OverlayEvent.PermissionRequest(identifier, permissions, permissionId)
}
