package pch.apps.pchsweeps.mvp.presenter.authentication

import app.authentication.handlers.MiniRegPlusResultCallback
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusResult
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.VerificationPstsupTriesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Signs a new member up from the mini registration plus form. The result goes to
 * [MiniRegPlusResultCallback], which shows field errors and switches the form to the email
 * confirmation mode when the backend asks for it; the mode is kept here as well, so a recreated
 * view is put back in it by [onViewReady].
 */
class MiniRegPlusPresenterImpl(
    actionPathHelper: ActionPathHelper,
    private val miniRegPlusUseCase: MiniRegPlusUseCase,
    private val enqueueAllUseCase: EnqueueAllUseCase,
    private val verificationPstsupTriesUseCase: VerificationPstsupTriesUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    private val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : RX1PresenterImpl<MiniRegPlusView>(actionPathHelper), MiniRegPlusPresenter, OnRegistrationEvent {

    /**
     * The form mode the view was last put in by a registration result.
     */
    var formMode: MiniRegPlusFormView.MiniRegPlusFormMode = MiniRegPlusFormView.MiniRegPlusFormMode.SIGN_UP

    /**
     * The email verification reference code that a registration result asking for email
     * confirmation carries.
     */
    var passwordHint: String? = null

    override fun onViewReady() {
        view?.setMode(formMode)
    }

    override fun trackRegistrationEvent(registrationEvent: String) {
        logRegistrationEvent(registrationEvent, registrationEventsUseCase, this)
    }

    /**
     * The form's five fields. In the email confirmation mode the confirmed email is the one sent,
     * once the verification tries are checked: when they have reached the configured limit the
     * sign up is shown as done instead of asking again.
     */
    override fun onSubmitForm(firstName: String, lastName: String, email: String, confirmEmail: String, password: String) {
        if (formMode == MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL) {
            view?.setLoading(true)
            val triesObs = verificationPstsupTriesUseCase.hasReachedNumberOfTries(getCurrentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeObservable(triesObs, { reached: Boolean ->
                if (reached) {
                    view?.setLoading(false)
                    MiniRegPlusResultCallback(this, 2).call(true)
                } else {
                    register(firstName, lastName, confirmEmail, password)
                }
            }, MiniRegPlusResultCallback(this, 1))
        } else {
            register(firstName, lastName, email, password)
        }
    }

    override fun submitRegistration(firstName: String, lastName: String, email: String, password: String, birthDate: String, subscribe: Boolean) {
        register(firstName, lastName, email, password)
    }

    private fun register(firstName: String, lastName: String, email: String, password: String) {
        view?.setLoading(true)
        val obs = miniRegPlusUseCase.register(firstName, lastName, email, password, getCurrentPath())
            .concatMap { result: MiniRegPlusResult ->
                trackReturningUserUseCase.trackReturningUser().toV1Completable().andThen(Observable.just(result))
            }
            .concatMap { result: MiniRegPlusResult ->
                // Every sign up attempt is tracked; a failed one carries its error field codes,
                // joined with commas.
                val error = if (result.isSuccessful) null else Throwable(
                    result.errors.orEmpty().mapNotNull { it.fieldCode?.name }.joinToString(","))
                trackUserSessionEventUseCase.track(
                    TrackUserSessionEventUseCase.TrackType.SIGN_UP, null, error, getCurrentPath()
                ).toV1Completable().andThen(Observable.just(result))
            }
            .concatMap { result: MiniRegPlusResult ->
                // A new member's dashboard notifications are queued before the form closes.
                if (result.isSuccessful) {
                    enqueueAllUseCase.enqueueAll(getCurrentPath()).toV1Single().toObservable().map { result }
                } else {
                    Observable.just(result)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(obs, MiniRegPlusResultCallback(this, 0), MiniRegPlusResultCallback(this, 1))
    }

    /**
     * Looks for RxInvalidUser on the error and then on its direct cause; any other error ends in
     * the unknown-error state.
     */
    fun onRegistrationFailure(throwable: Throwable?) {
        onRegistrationFailure(throwable, false)
    }

    private fun onRegistrationFailure(throwable: Throwable?, isCause: Boolean) {
        view?.setLoading(false)
        if (throwable is RxInvalidUser) {
            val fetchRedirectURL = throwable.subCode?.let { Single.just(it) }
                ?: getBlockedUserRedirectURLUseCase.getRedirectURL(getCurrentPath())
            val subscription = logForbiddenUserDialogShown.logDialogShown()
                .andThen(fetchRedirectURL)
                .toV1Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { url -> view?.showFieldError(url, throwable.reason) },
                    { error -> Timber.e(error, "Error while loading blocked user redirect URL") })
            addSubscription(subscription)
        } else if (!isCause) {
            onRegistrationFailure(throwable?.cause, true)
        } else {
            Timber.e("Error: %s", throwable?.toString() ?: throwable)
            view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
        }
    }
}
