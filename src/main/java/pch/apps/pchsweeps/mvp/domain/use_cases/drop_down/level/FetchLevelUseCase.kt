/*
 * Contract for reading a user's details as an RxJava 1 Observable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails

import rx.Observable

interface FetchLevelUseCase {
    fun getUserDetails(userId: String?): Observable<UserDetails>
}
