/*
 * Badge values that setUpBadge applies; a resourceId of 0 makes it skip them all.
 */
package pch.apps.libraries.ui.common

import androidx.annotation.ColorInt

data class UserBadgeData(
    val resourceId: Int,
    val userInitials: String,
    @ColorInt val levelColor: Int,
    val badgeStatusName: String
)
