/*
 * Contract for logging a tile click identified by its action path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface TrackTileClickUseCase {

    fun onClickEvent(actionPath: String): SingleFlatMapCompletable<*>
}
