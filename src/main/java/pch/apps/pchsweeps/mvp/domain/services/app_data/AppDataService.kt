/*
 * Declares the contract for app-wide data: identifiers, first-launch state, per-key properties
 * grouped by ContentPathProperties, tokens and the app-load payload. Results come back as reactive
 * types. Most calls use RxJava 1 (rx), while syncData, fetchGuid, fetchToken and setCurrentPath
 * use RxJava 2 (io.reactivex), so callers must bridge the two libraries when chaining them.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data

import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.app_data.FullRegFormVersion

import rx.Completable
import rx.Observable
import rx.Single

interface AppDataService {
    val appId: String
    val sessionId: String
    val clientVersion: String

    val dataObservable: Observable<AppLoadManager>

    val isFirstLaunch: Boolean

    enum class ContentPathProperties {
        PENDING_QUEUE, CHAINED_CONTENTPATH, PROMO_ORIGIN, REDIRECT_CONTENT_PATH, PLAYSTORE_ID
    }

    val fullRegFormVersion: FullRegFormVersion

    /**
     * Key and value may both be null here, whereas deleteProperty and observeProperty require a
     * non-null key.
     */
    fun setProperty(appDataProperties: ContentPathProperties, key: String?, value: Any?): Completable

    fun deleteProperty(key: String, propertyName: ContentPathProperties): Completable

    fun getProperties(key: String?): Observable<Map<ContentPathProperties, Any?>>

    fun observeProperty(key: String, property: ContentPathProperties): Observable<Data>

    fun syncData(): io.reactivex.Completable

    fun fetchGuid(): io.reactivex.Single<String>

    fun fetchToken(): io.reactivex.Single<String>

    fun setCurrentPath(currentPath: String): io.reactivex.Completable

    fun saveToken(token: String): Completable

    fun clearData(): Completable

    fun isReady(): Boolean

    fun loadAppLoad(checkInbox: Boolean, redeemEntries: Boolean, location: BaseLogService.CentralBusinessLocationType?): Observable<AppLoadManager>
}
