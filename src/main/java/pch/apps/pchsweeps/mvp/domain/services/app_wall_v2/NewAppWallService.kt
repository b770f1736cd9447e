/*
 * Declares the app wall contract: listing offers for apps not yet installed, tracking which offers
 * a user has seen, scheduling and marking entry awards, and saving and reading wall results and
 * scoreboards. Every call returns an RxJava 2 Single or Completable.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_wall_v2

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.EntryAwardedResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard

interface NewAppWallService {
    fun scheduleAwardEntry(credentials: UserCredentials): Single<EntryAwardedResult>
    fun consumeAppWallCachedResult(): Single<AppWallResult>
    fun getUnseenOffers(credentials: UserCredentials, offers: List<AppOffer>): Single<List<String>>
    /**
     * checkIfAppIsInstalled is asked with each offer's app store id; installed apps are left out.
     */
    fun getAvailableAppOffers(checkIfAppIsInstalled: (String) -> Boolean): Single<List<AppOffer>>
    fun markOfferAsInstalled(offerId: String): Completable
    fun saveAppWallResult(appWallResult: AppWallResult): Completable
    fun getScoreboard(credentials: UserCredentials): Single<AppWallScoreboard>
    /**
     * The entry is identified by an Int, while offers elsewhere in this contract are identified by
     * String ids.
     */
    fun markEntryAwarded(entryId: Int, credentials: UserCredentials): Completable
    fun countOffers(userCredentials: UserCredentials): Single<Int>
    fun updateSeenOffers(credentials: UserCredentials, offers: List<String>): Completable
}
