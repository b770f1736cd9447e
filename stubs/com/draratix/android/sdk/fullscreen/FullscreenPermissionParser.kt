/*
 * Stand-in for the ad SDK's FullscreenPermissionParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the PermissionRequest message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenPermissionParser : (String, List<String>, Int) -> FullscreenEvent {
    override fun invoke(identifier: String, permissions: List<String>, permissionId: Int): FullscreenEvent =
        FullscreenEvent.PermissionRequest(identifier, permissions, permissionId)
}
