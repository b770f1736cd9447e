/*
 * Maps incoming credentials to a refreshed user-details stream by calling the use case's rewards
 * service with the stored location type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails

import rx.Observable

internal class LevelUpCredentialsLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val locationType: BaseLogService.CentralBusinessLocationType
) : (UserCredentials?) -> Observable<out UserDetails> {

	override fun invoke(credentials: UserCredentials?): Observable<out UserDetails> {
		// The !! throws NullPointerException when credentials is null, so the upstream must emit a
		// non-null value.
		return useCase.rewardsService.refreshUserDetails(credentials!!, false, locationType)
	}

}
