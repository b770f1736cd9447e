/*
 * Contract for selecting an app wall offer, emitting a Boolean result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single

interface AppWallOfferSelectUseCase {

    fun selectOffer(currentContentPath: String, offerName: String, offerId: String): Single<Boolean>
}
