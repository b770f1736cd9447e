package pch.apps.pchsweeps.persistence.app_wall_v2

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import java.util.ArrayList
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.Offers

/**
 * Most methods return concrete RxJava operator classes with wildcard types, so callers must cast
 * the emitted values. getOffers is the exception, since it is typed as Single<Offers>.
 */
interface NewAppWallDAO {

    fun fetchAppWall(userCredentials: UserCredentials): SingleFromCallable<*>
    fun loadAppWallResult(userCredentials: UserCredentials): SingleFromCallable<*>

    fun saveResult(entity: AppWallResult): CompletableFromAction
    fun getCachedAppWall(): SingleFromCallable<*>
    fun getAppWallResult(): SingleMap<*, *>

    fun saveOffers(offers: ArrayList<*>): CompletableFromAction
    fun getAppWallOffers(): SingleMap<*, *>

    fun updateOffers(
        userCredentials: UserCredentials,
        offers: ArrayList<*>
    ): CompletableFromAction

    /**
     * This is the only lookup that takes a cache key rather than user credentials.
     */
    fun getOffers(cacheKey: String): Single<Offers>
    fun clearAppWall(): SingleFromCallable<*>
    fun getCompletedOffers(userCredentials: UserCredentials): SingleFromCallable<*>
    fun getOfferCount(userCredentials: UserCredentials): SingleFromCallable<*>
    fun setOfferStatus(
        offerId: Int,
        userCredentials: UserCredentials
    ): CompletableFromAction
    fun setOfferHidden(
        offerId: Int,
        userCredentials: UserCredentials,
        isHidden: Boolean
    ): CompletableFromAction
    fun setOfferFavorite(
        offerId: Int,
        userCredentials: UserCredentials,
        isFavorite: Boolean
    ): CompletableFromAction
}
