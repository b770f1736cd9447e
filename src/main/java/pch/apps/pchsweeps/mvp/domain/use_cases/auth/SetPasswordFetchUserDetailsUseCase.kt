/*
 * Fetches user details as an RxJava 1 Observable, scoped by a central business location type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails

import rx.Observable

interface SetPasswordFetchUserDetailsUseCase {

    fun fetchUserDetails(locationID: BaseLogService.CentralBusinessLocationType): Observable<UserDetails>
}
