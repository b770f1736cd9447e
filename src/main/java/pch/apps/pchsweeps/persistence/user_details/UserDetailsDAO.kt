/*
 * Defines a reactive contract for the user details the app keeps: attribution result, tracking
 * token, user level, install and user-data flags, first-visit-of-the-day markers and user
 * segments. Writes return Completable and reads return Single, so callers chain them into Rx
 * flows. Segments come either from a stored list or from a fresh fetch.
 */
package pch.apps.pchsweeps.persistence.user_details

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.user_details.model.UserSource

interface UserDetailsDAO
{
    fun setCampaign(campaign: String?): Completable

    fun getUserLevel(): Single<String>

    fun getSegmentsCache(): Single<List<String>>

    // Takes the gmt value sent with the request and the location whose value fills the request
    // header.
    fun getUserSegmentation(gmtPlain: String, cbl: BaseLogService.CentralBusinessLocationType): Single<List<String>>

    fun setMediaSource(mediaSource: String?): Completable

    fun clearAttributionResult(): Completable

    fun getUrlCredentials(appsFlyerID: String): Single<Map<String, String>>

    fun setUserDataFlag(v: Boolean): Completable

    // The gmt string keys the first-visit markers, and loadFirstVisitOfTheDayCache reports whether
    // one exists for that key.
    fun saveFirstVisitOfTheDayCache(gmt: String): Single<Boolean>

    fun loadFirstVisitOfTheDayCache(gmt: String): Single<Boolean>

    fun markInstallEventSent(): Completable

    fun getInstallEventSent(): Single<Boolean>

    fun setUserLevel(levelName: String): Completable

    fun getTrackingToken(): Single<String>

    fun getInformationReady(): Single<Boolean>

    fun setTrackingToken(tid: String?): Completable

    fun setAttributionResult(userAttributionResult: UserAttributionResult): Completable

    fun getUserDataFlag(): Single<Boolean>

    fun getAttributionResult(): Single<UserAttributionResult>

    /**
     * The media source and campaign stored by setMediaSource and setCampaign.
     */
    fun getUserSource(): Single<UserSource>
}
