/*
 * Fetches library versions from the use case's app context and logs them through its session log
 * service; call returns without waiting for the log.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import pch.apps.pchsweeps.utils.ktx.toV1Completable
import rx.functions.Action0

class SignOutAction(private val useCase: TrackSignOutUseCaseImpl) : Action0 {
    override fun call() {
        useCase.fetchLibraryVersions(useCase.context).flatMapCompletable { productsVersions ->
            (useCase.sessionLogService.logSdk(productsVersions)).toV1Completable()
        }.subscribe()
    }
}
