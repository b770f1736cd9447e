package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.internal.operators.single.SingleFlatMap

interface AppWallOfferSelectUseCase {

    /**
     * Selects the offer named by id and name within the given content path.
     */
    fun selectOffer(offerId: String, offerName: String, contentPath: String): SingleFlatMap<*, *>
}
