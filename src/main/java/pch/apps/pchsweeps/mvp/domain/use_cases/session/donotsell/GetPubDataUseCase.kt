/*
 * Contract for building PubData from a timestamp and an optional path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData

interface GetPubDataUseCase {

    fun getPubData(timestamp: Long, path: String?): Single<PubData>
}
