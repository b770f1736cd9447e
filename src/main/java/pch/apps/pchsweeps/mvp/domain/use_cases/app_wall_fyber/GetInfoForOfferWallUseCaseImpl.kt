/*
 * Subscribes to both the EMH session credentials and the user agent, and merges them into one
 * OfferWallData. The returned Single emits only after both sources succeed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model.OfferWallData
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetInfoForOfferWallUseCaseImpl(

    private val userAgentService: UserAgentService,
    private val sessionService: SessionService

) : GetInfoForOfferWallUseCase {

    override fun get(): Single<OfferWallData> {

        // zip fails as soon as either source errors. The lambda receives credentials first but
        // passes the agent ID first, to match OfferWallData's field order.
        return Single.zip(

            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single(),

            userAgentService.getUserAgent(),

            { credentials, userAgentID -> OfferWallData (userAgentID, credentials) }
        )
    }
}
