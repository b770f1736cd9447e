/*
 * Chains three steps: updateInternalUserAgent, then getCentralBusinessLocation from the session
 * and path, then the service's cacheUserAgentData with both results, so each step waits on the
 * previous Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.user_agent

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService

class CacheUserAgentDataUseCaseImpl(
    private val userAgentService: UserAgentService,
    private val sessionService: SessionService
) : CacheUserAgentDataUseCase, CBLUtil {

    override fun cacheUserAgentData(userAgent: String?, path: String?): Single<Boolean> {
        // A null userAgent makes no service call and emits false instead.
        return userAgent?.let {
            userAgentService.updateInternalUserAgent(it)
                .flatMap { internalUserAgentUpdated -> getCentralBusinessLocation(sessionService, path)
                    .flatMap { cbl -> userAgentService.cacheUserAgentData(internalUserAgentUpdated, cbl) } }
        } ?: Single.just(false)
    }

}
