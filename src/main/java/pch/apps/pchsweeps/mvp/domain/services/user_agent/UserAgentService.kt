/*
 * Declares RxJava 2 Single operations that read the user agent, update the internal one, and cache
 * the TCPA flag with a business location.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_agent

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface UserAgentService {
    fun updateInternalUserAgent(internalUserAgent: String): Single<Boolean>
    fun getUserAgent(): Single<String>
    fun cacheUserAgentData(
        isTcpa: Boolean,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<Boolean>
}
