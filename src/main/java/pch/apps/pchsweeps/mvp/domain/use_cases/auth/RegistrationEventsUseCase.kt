/*
 * Logs registration events by name through an RxJava 1 Completable, and lists event sources.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import rx.Completable

interface RegistrationEventsUseCase {

    fun logRegistrationEvent(registrationEvent: String): Completable

    enum class EventSource {
        HAMBURGER_MENU,
        ACTION,
        DROP_DOWN,
        SET_PASSWORD
    }
}
