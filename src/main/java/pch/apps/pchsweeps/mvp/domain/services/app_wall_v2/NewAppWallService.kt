package pch.apps.pchsweeps.mvp.domain.services.app_wall_v2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult

/**
 * Most methods expose RxJava internal operator types, so implementations must return exactly those
 * operator classes, not a plain Single or Completable.
 */
interface NewAppWallService {
    fun fetchOffers(userCredentials: UserCredentials): SingleFlatMap<*, *>
    val offersSingle: SingleMap<*, *>
    fun mapOffers(credentials: UserCredentials, list: List<*>): SingleMap<*, *>
    /**
     * transform maps each offer item; input and output are untyped, so the caller must know the
     * element type.
     */
    fun transformOffers(transform: (Any?) -> Any?): SingleMap<*, *>
    fun removeOffer(offerId: String): SingleFlatMapCompletable<*>
    fun saveAppWallResult(appWallResult: AppWallResult): Completable
    fun fetchAppWall(userCredentials: UserCredentials): SingleFlatMap<*, *>
    fun markEntryAwarded(entryId: Int, credentials: UserCredentials): Completable
    fun countOffers(userCredentials: UserCredentials): Single<Int>
    fun submitOffers(userCredentials: UserCredentials, offers: List<*>): SingleFlatMapCompletable<*>
}
