/*
 * Contract for caching a user agent string and path, emitting a Boolean result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.user_agent

import io.reactivex.Single

interface CacheUserAgentDataUseCase {

    fun cacheUserAgentData(userAgent: String?, path: String?): Single<Boolean>

}
