/*
 * Contract for fetching offer wall data once, through an RxJava 2 Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model.OfferWallData

interface GetInfoForOfferWallUseCase {
    fun get(): Single<OfferWallData>
}
