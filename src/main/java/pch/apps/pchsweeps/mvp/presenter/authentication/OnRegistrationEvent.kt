/*
 * Default method that lets an RX1 presenter log a registration event on the io scheduler, observed
 * on the main thread, through the presenter's default completable subscription.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

interface OnRegistrationEvent {

    fun logRegistrationEvent(registrationEvent: String, registrationEventsUseCase: RegistrationEventsUseCase, presenter: RX1PresenterImpl<*>) {
        val logCompletable = registrationEventsUseCase
            .logRegistrationEvent(registrationEvent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The tracker logs each failure and turns it into completion.
        presenter.subscribeCompletableDefault(logCompletable.onErrorComplete { MiniRegPlusUpgradeErrorTracker(it) })
    }
}
