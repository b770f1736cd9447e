package pch.apps.pchsweeps.persistence.app_wall_v2

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard
import pch.apps.pchsweeps.persistence.app_wall_v2.model.CachedAppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.Offers

/**
 * The counters and lists are kept per user in the preferences; the scoreboard, the award entry and
 * the direct-sold offers come from the network.
 */
interface NewAppWallDAO {

    fun fetchAppWall(userCredentials: UserCredentials): Single<Int>
    fun loadAppWallResult(userCredentials: UserCredentials): Single<Int>

    fun saveResult(entity: AppWallResult): Completable
    fun getCachedAppWall(): Single<CachedAppWallResult>
    fun getScoreboard(): Single<AppWallScoreboard>

    fun saveOffers(offers: List<String>): Completable
    fun scheduleAwardEntry(): Single<Boolean>

    fun updateOffers(
        userCredentials: UserCredentials,
        offers: List<String>
    ): Completable

    /**
     * This is the only lookup that takes a URL rather than user credentials.
     */
    fun getDirectSoldOffers(directSoldURL: String): Single<Offers>
    fun clearAppWall(): Single<List<String>>
    fun getCompletedOffers(userCredentials: UserCredentials): Single<List<String>>
    fun getOfferCount(userCredentials: UserCredentials): Single<Int>
    fun setOfferStatus(
        offerId: Int,
        userCredentials: UserCredentials
    ): Completable
    fun setOfferHidden(
        offerId: Int,
        userCredentials: UserCredentials,
        isHidden: Boolean
    ): Completable
    fun setOfferFavorite(
        offerId: Int,
        userCredentials: UserCredentials,
        isFavorite: Boolean
    ): Completable
}
