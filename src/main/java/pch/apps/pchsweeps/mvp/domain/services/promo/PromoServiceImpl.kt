/*
 * Implements PromoService as a thin adapter over PromoDAO, converting the DAO's results to RxJava
 * 1 types with toV1Single and toV1Completable. Keyed lookups go through queryPromo, which picks
 * either the guest or the typed DAO query. getAndCachePromo then stores the response before
 * emitting it.
 */
package pch.apps.pchsweeps.mvp.domain.services.promo

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Single

class PromoServiceImpl(private val mPromoDAO: PromoDAO) : PromoService {
    override fun getOptionalData(): Single<PromoOptionalData> = mPromoDAO.getOptionalData()

    /**
     * Delegates to consumeCachedPromo, passing a null key straight through to the DAO.
     */
    override fun getPromo(cacheKey: String?): rx.Single<CheckPromoResponse> = mPromoDAO.consumeCachedPromo(cacheKey).toV1Single()


    override fun getPromoWithKey(promoType: String?, promoKey: String, sessionId: String?, userId: String?): rx.Single<CheckPromoResponse> =
            queryPromo(promoType?.lowercase(), promoKey, sessionId, userId)

    /**
     * The lower-cased cacheType serves as both the query type and the cache type. The response is
     * emitted only after cachePromo completes, and a failed cache write fails the whole single.
     */
    override fun getAndCachePromo(
        cacheType: String?,
        promoKey: String,
        sessionId: String?,
        userId: String?
    ): rx.Single<CheckPromoResponse> =
            queryPromo(cacheType?.lowercase(), promoKey, sessionId, userId)
            .flatMap { promoResponse ->
                mPromoDAO.cachePromo(cacheType?.lowercase(), promoKey, promoResponse)
                        .toV1Completable()
                        .andThen(rx.Single.just(promoResponse))
            }

    /**
     * Callers pass the type already lower-cased, so "VIP" arrives as "vip". A null type selects
     * the guest path, which does not use sessionId.
     */
    private fun queryPromo(promoType: String?, promoKey: String, sessionId: String?, userId: String?) : rx.Single<CheckPromoResponse> {
        return if(promoType == null) {
            // Without a promo type the guest lookup is used and its response is flagged with error code 100
            mPromoDAO.getPromoForGuest(promoKey, userId).toV1Single().map { response -> response.apply {
                updateErrorCode(CheckPromoResponse.ERROR_GMT_MISSING)
            } }
        } else {
            mPromoDAO.getPromo(promoKey, promoType, sessionId, userId).toV1Single()
        }
    }
}
