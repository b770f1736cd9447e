/*
 * Contract for reading and updating the stored user agent id and for fetching and caching external
 * user agent data, with each result wrapped in an RxJava Single.
 */
package pch.apps.pchsweeps.persistence.user_agent

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface UserAgentDAO {
    fun loadUserAgentId(): SingleFromCallable<String>

    fun updateInternalUserAgent(internalUserAgent: String): SingleJust<Boolean>

    fun cacheUserAgentData(force: Boolean, cbl: BaseLogService.CentralBusinessLocationType): Single<Boolean>
}
