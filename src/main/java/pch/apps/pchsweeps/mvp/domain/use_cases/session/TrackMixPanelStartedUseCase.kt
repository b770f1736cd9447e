/*
 * Declares a use case that switches tracking on or off and reports completion as a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable

interface TrackMixPanelStartedUseCase {
    fun trackMixPanelStarted(started: Boolean): Completable
}
