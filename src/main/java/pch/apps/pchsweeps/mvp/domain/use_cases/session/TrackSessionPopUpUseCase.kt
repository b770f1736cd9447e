/*
 * Declares tracking of a session pop-up: source is required, while campaign and event source may
 * be null, and the result is RxJava's CompletableFromSingle.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.internal.operators.completable.CompletableFromSingle
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase

interface TrackSessionPopUpUseCase {
    fun trackSessionPopUp(source: String, campaign: String?, eventSource: RegistrationEventsUseCase.EventSource?): CompletableFromSingle<*>
}
