package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.utils.ktx.toV1Completable2

import rx.Completable

internal class RegistrationEventsUseCaseImpl(
    private val sessionService: SessionService,
    private val sessionLogService: SessionLogService
) : RegistrationEventsUseCase, CBLUtil {

    /**
     * Only "EmailVerify_Shown" produces a log call; any other event name completes at once and
     * logs nothing.
     */
    override fun logRegistrationEvent(registrationEvent: String): Completable {
        return when(registrationEvent) {
            "EmailVerify_Shown" -> {
                // The business location depends on the user's permission level, so that level is
                // fetched before the email-verify log is sent and converted to RxJava 1.
                sessionService.permissionLevel.flatMapCompletable { userTypePermission ->
                    sessionLogService.logEmailVerifyShown(getBusinessLocationForUser(userTypePermission, false)).toV1Completable2()
                }
            }
            else -> Completable.complete()
        }
    }
}
