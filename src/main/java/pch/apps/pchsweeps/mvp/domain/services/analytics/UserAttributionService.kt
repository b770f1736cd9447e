/*
 * Contract for install attribution state: presence and readiness checks, the attribution source
 * token, saving, requesting and clearing an attribution result, all as RxJava 2 Single or
 * Completable.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult

interface UserAttributionService {
    fun hasAttributionData(): Single<Boolean>
    fun getAttributionSource(): Single<String>
    fun updateAttributionSource(token: String?): Completable
    fun saveUserAttribution(userAttributionResult: UserAttributionResult): Completable
    fun requestUserInformation(): Single<UserAttributionResult>
    fun isInstallInfoReady(): Single<Boolean>
    fun clearAttribution(): Completable
}
