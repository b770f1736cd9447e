package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Completable

import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService

internal class LogForbiddenUserDialogShownImpl(
    private val sessionLogService: SessionLogService
) : LogForbiddenUserDialogShown {
    /**
     * This delegates to the session log service's block-popup entry.
     */
    override fun logDialogShown(): Completable {
        return sessionLogService.logBlockPopupShown()
    }
}
