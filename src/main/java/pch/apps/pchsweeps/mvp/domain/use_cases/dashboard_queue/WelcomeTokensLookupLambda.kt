/*
 * Maps the caller's credentials to the welcome tokens Observable of the enqueue use case's
 * rewardsService, with the location type fixed when the function object is built.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.WelcomeTokensResult
import rx.Observable

/**
 * Claims the user's welcome tokens for the location; null credentials throw before the call.
 */
internal class WelcomeTokensLookupLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val locationType: BaseLogService.CentralBusinessLocationType
) : (UserCredentials?) -> Observable<out WelcomeTokensResult> {
	override fun invoke(credentials: UserCredentials?): Observable<out WelcomeTokensResult> {
		// The `!!` throws from invoke itself, so a caller sees null credentials as an exception
		// rather than as an onError of the returned Observable.
		return useCase.rewardsService.getWelcomeTokens(credentials!!, locationType)
	}
}
