package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * [GET] total time to application expiration
 *
 */
interface GetTimeToAppLoadExpirationUseCase {

    /**
     * Emits milliseconds until the app load expires, or -1 when it cannot be computed; with
     * forceRefresh, from a freshly fetched app load rather than the cached one.
     */
    fun getTimeToAppLoadExpiration(forceRefresh: Boolean = false) : SingleFlatMap<String, Long>

}
