/*
 * Builds a deferred sign-out Completable whose work runs in SignOutAction, which reads this
 * object's session log service and app context.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import rx.Completable

class TrackSignOutUseCaseImpl(
    val sessionLogService: SessionLogService,
    val context: PCHApp
) : TrackSignOutUseCase, GetLibraryVersionsUtil {
    override fun execute(): Completable {
        return Completable.fromAction(SignOutAction(this))
    }
}
