/*
 * Declares the contract for fetching UserDetails as a stream for an optional content path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import rx.Observable

interface FetchPrineZoUseCase {

    fun getUserDetails(contentPath: String?): Observable<UserDetails>
}
