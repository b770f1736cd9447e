/*
 * Contract for logging the start of the splash loading step.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable

interface TrackInitSplashUseCase {

    fun track(): Completable
}
