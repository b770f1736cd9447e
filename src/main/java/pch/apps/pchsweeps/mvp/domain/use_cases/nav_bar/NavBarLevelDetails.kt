/*
 * Result of a level-icon tap; LevelIconClickUseCaseImpl sets userDetails to null only in its guest
 * result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails

data class NavBarLevelDetails(
    val isGuest: Boolean,
    val userDetails: UserDetails?
)
