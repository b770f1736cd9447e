/*
 * Declares the handler for a level icon click, returning level details as a Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import rx.Single

interface LevelIconClickUseCase {
    fun onClickEvent(navigationSource: String?): Single<NavBarLevelDetails>
}
