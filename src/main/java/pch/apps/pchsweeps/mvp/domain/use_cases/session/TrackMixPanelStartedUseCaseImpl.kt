/*
 * Forwards the started flag unchanged to setTrackingEnabled on the session log service and returns
 * that Completable as it is, adding no logic of its own.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService

class TrackMixPanelStartedUseCaseImpl(
    private val sessionLogService: SessionLogService
) : TrackMixPanelStartedUseCase {

    override fun trackMixPanelStarted(started: Boolean): Completable {
        return sessionLogService.setTrackingEnabled(started)
    }
}
