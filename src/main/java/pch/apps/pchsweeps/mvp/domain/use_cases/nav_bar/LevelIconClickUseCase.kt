package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import rx.Single

/**
 * Loads the nav bar level details for a possibly null user ID.
 */
interface LevelIconClickUseCase {
    fun getNavBarLevelDetails(userId: String?): Single<NavBarLevelDetails>
}
