/*
 * Asynchronously yields one redirect URL string for an optional business location ID.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Single

interface GetBlockedUserRedirectURLUseCase {
    fun getRedirectURL(businessLocationStringID: String?): Single<String>
}
