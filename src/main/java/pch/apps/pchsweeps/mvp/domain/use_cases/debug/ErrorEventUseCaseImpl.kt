package pch.apps.pchsweeps.mvp.domain.use_cases.debug

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class ErrorEventUseCaseImpl(
    private val sessionService: SessionService,
    private val errorLogService: ErrorLogService,
) : ErrorEventUseCase {

    /**
     * The cast holds because subscribeOn on an RxJava 2 Completable returns
     * CompletableSubscribeOn; the permission lookup and the logging both run on the io scheduler.
     */
    override fun logErrorEvent(errorDescription: String): CompletableSubscribeOn {
        return sessionService.permissionLevel.toV2Single().flatMapCompletable { userTypePermission ->
            val location = getBusinessLocationForUser(
                userTypePermission = userTypePermission,
                isSlotsUser = false
            )
            // The location is resolved with isSlotsUser set to false before the error is sent, so
            // each error log carries the location for the current permission level.
            errorLogService.logError(
                errorDescription = errorDescription,
                cbl = location
            )
        }.subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

}
