/*
 * Declares a stream of rewards user details for the navigation bar, for a navigation source.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import rx.Observable

interface NavBarFetchUserDetailsUseCase {
    fun userDetailsCached(navigationSource: String?): Observable<UserDetails>
}
