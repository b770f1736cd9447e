/*
 * Declares error logging whose return type requires a Completable already given its subscribeOn
 * scheduler.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.debug

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil

interface ErrorEventUseCase : CBLUtil {
    fun logErrorEvent(errorDescription: String) : CompletableSubscribeOn
}
