/*
 * Fulfils the user agent contract by passing each call unchanged to the injected UserAgentDAO. Any
 * scheduling, storage or error behaviour therefore comes from the DAO's Singles.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_agent

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.user_agent.UserAgentDAO

class UserAgentServiceImpl(private val userAgentDAO: UserAgentDAO) : UserAgentService{

    /**
     * The result is whatever loadUserAgentId emits, with no fallback added here.
     */
    override fun getUserAgent(): Single<String> {
        return userAgentDAO.loadUserAgentId()
    }

    override fun updateInternalUserAgent(internalUserAgent: String): Single<Boolean> {
        return userAgentDAO.updateInternalUserAgent(internalUserAgent)
    }

    override fun cacheUserAgentData(
        isTcpa: Boolean,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<Boolean> {
        return userAgentDAO.cacheUserAgentData(isTcpa, cbl)
    }

}
