/*
 * Signs a user in with an email and password through one RxJava 1 chain, converting RxJava 2
 * sources where needed. The chain looks up a central business location, exchanges the credentials
 * for a token, loads app data, tracks the returning user and enqueues dashboard work. If app data
 * loaded, it then tracks the sign-in, refreshes cloud variables and clears pre-banked treasure
 * chest prizes. Work runs on io threads, and outcomes reach the view on the main thread. Every
 * failure is tracked and then turned into a view message by handleLoginError, and a null app-load
 * result clears the stored user data.
 */
package pch.apps.pchsweeps.mvp.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAuthentication
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSignOutUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ClearTreasureChestPreBankedPrizesUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.UserLoginView
import pch.apps.pchsweeps.persistence.authentication.exception.EmailVerificationException
import pch.apps.pchsweeps.persistence.authentication.exception.IPBlockedUserException
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * pathInterface is not stored as a field; it is only passed to the base presenter constructor.
 */
class UserLoginPresenterImpl(private val sessionService: SessionService,
                             private val appPref: AppPref,
                             private val appDataService: AppDataService,
                             pathInterface: ActionPathHelper,
                             private val enqueueAllUseCase: EnqueueAllUseCase,
                             private val refreshCloudVariablesUseCase: RefreshCloudVariablesUseCase,
                             private val clearTreasureChestPreBankedPrizesUseCase: ClearTreasureChestPreBankedPrizesUseCase,
                             private val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
                             private val trackSignOutUseCase: TrackSignOutUseCase,
                             private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
                             private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
                             private val trackReturningUserUseCase: TrackReturningUserUseCase) :
        RX1PresenterImpl<UserLoginView>(pathInterface), UserLoginPresenter,
        AppLoadManagerUtil, CBLUtil {

    /**
     * Returns nothing; the outcome is reported only through view callbacks in the observer below.
     */
    override fun login(email: String, password: String) {
        // The location type is resolved first because both the credential token request and the
        // app data load take it as an argument.
        val observable = getCentralBusinessLocation(sessionService, getCurrentPath())
                .toObservable()
                .toV1Observable2()
                .flatMap { cbl: BaseLogService.CentralBusinessLocationType ->
                    sessionService.getCredentialToken(email, password, cbl)
                            .toObservable()
                            .flatMap { token ->
                                if (token.isNullOrEmpty()) {
                                    // Throwing inside flatMap turns a null or empty token into an
                                    // onError signal, so handleLoginError ends up showing the
                                    // invalid-credentials dialog for it.
                                    throw RxInvalidAuthentication()
                                }
                                // The token is written to preferences before app data is
                                // requested, so it stays stored even if a later step fails.
                                appPref.analyticsId = token
                                // The AppLoadManager emitted here is what every later step passes
                                // along and what onNext finally receives.
                                getAppDataObservable(
                                        appDataService,
                                        true,
                                        false,
                                        cbl,
                                ).toV1Observable2().subscribeOn(Schedulers.io())
                            }
                            .flatMap {
                                // The app load value is re-emitted only after returning-user
                                // tracking completes; if tracking errors, the whole login fails
                                // instead.
                                trackReturningUserUseCase.trackReturningUser().toV1Completable2()
                                        .andThen(Observable.just(it))
                            }
                            .flatMapSingle { appLoadManager: AppLoadManager ->
                                rx.Single.zip(Observable.just(appLoadManager).toSingle(),
                                        RxJavaInterop.toV1Single(enqueueAllUseCase.enqueueAll(getCurrentPath()))
                                ) { last, _ -> last }
                            }
                            .flatMap { span: AppLoadManager? ->
                                if (span != null) {
                                    // The steps run strictly in sequence: tracking, then the cloud
                                    // variable refresh, then clearing prizes. Each one starts only
                                    // after the previous one completes, and any error skips the
                                    // emit.
                                    trackUserSessionEventUseCase.track(TrackUserSessionEventUseCase.TrackType.SIGN_IN, SessionLogService.SignInMethod.MODAL, isThridParty = getCurrentPath())
                                            .toV1Completable2()
                                            .andThen(refreshCloudVariablesUseCase.refreshCloudVariables(getCurrentPath()))
                                            .andThen(clearTreasureChestPreBankedPrizesUseCase.clear().toV1Completable2())
                                            .andThen(Observable.just(span))
                                } else {
                                    // A null result is still tracked as a sign-in, but with an
                                    // attached error, and is then emitted so that onNext can clean
                                    // up.
                                    trackUserSessionEventUseCase.track(TrackUserSessionEventUseCase.TrackType.SIGN_IN, SessionLogService.SignInMethod.MODAL, Throwable("Appload Refresh Error"), isThridParty = getCurrentPath())
                                            .toV1Completable2()
                                            .andThen(Observable.just(span))
                                }
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The whole chain, from location lookup to app load, goes through the base class's retry
        // subscription; only its final outcome reaches this observer, on the main thread.
        subscribeObservableWithRetry(observable, object : Observer<AppLoadManager?> {
            // Nothing to do here, because the outcome is already handled in onNext or onError.
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                // The failure is tracked first. handleLoginError runs on the main thread whether
                // or not tracking succeeds, with retry false so that one level of cause can still
                // be examined.
                addSubscription(
                        trackUserSessionEventUseCase.track(TrackUserSessionEventUseCase.TrackType.SIGN_IN, SessionLogService.SignInMethod.MODAL, error = e, isThridParty = getCurrentPath())
                                .toV1Completable2()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    handleLoginError(e, false)
                                }, {
                                    // If tracking itself failed, both errors are logged, and the
                                    // original login error is also recorded to Crashlytics before
                                    // being shown.
                                    Timber.e(it, "Error While sending sign in fail error")
                                    Timber.e(e, "ERROR!!!!")
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    handleLoginError(e, false)
                                })
                )
            }

            override fun onNext(t: AppLoadManager?) {
                // A non-null value means every step of the chain completed.
                if (t != null) {
                    view?.onSignedIn()
                } else {
                    Timber.e("Something went wrong after the login, either the appData or the user level info!")
                    // Clearing user data must finish before sign-out is tracked. Any error from
                    // either step is logged and swallowed by onErrorComplete, so the bare
                    // subscribe never receives an error.
                    addSubscription(sessionService.clearUserData()
                            .andThen(trackSignOutUseCase.execute())
                            .onErrorComplete {
                                Timber.e("Error while clearing session")
                                true
                            }
                            .subscribe()
                    )
                    // The dialog is shown right away, without waiting for the cleanup subscription
                    // to finish.
                    view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }

        })
    }

    // Unknown errors are retried once with their cause before a generic error is shown
    fun handleLoginError(e: Throwable?, retry: Boolean) {
        // Branches are checked top to bottom, and the first matching exception type decides which
        // message the view gets.
        when {
            e is HttpException -> view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
            e is RxInvalidAuthentication -> view?.showErrorDialog(ERRORS.INVALID_CREDENTIALS.value)
            // Unlike the other cases, email verification shows an email-sent message carrying the
            // exception's reference code instead of an error.
            e is EmailVerificationException -> view?.showEmailSent(e.referenceCode)
            e is IPBlockedUserException -> view?.showErrorRes(ERRORS.IP_BLOCK.value)
            e is RxInvalidUser -> {
                // The dialog-shown event is logged first. If the exception carries a subCode, that
                // value is used as the redirect; otherwise the redirect URL is fetched. Either
                // way, the view gets it together with e.reason, and any failure falls back to the
                // generic error dialog.
                addSubscription(
                        logForbiddenUserDialogShown.logDialogShown()
                                .andThen(e.subCode?.let { Single.just(it) } ?: getBlockedUserRedirectURLUseCase.getRedirectURL(getCurrentPath()))
                                .toV1Single2()
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ redirectUrl ->
                                    view?.showFieldError(redirectUrl, e.reason)
                                }, {
                                    Timber.e(it, "Error while handling blocked user")
                                    view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                                })
                )
            }
            else ->
                if (!retry) {
                    // Example: an unrecognised wrapper whose cause is an HttpException shows the
                    // network error dialog. If the cause is also unrecognised, or e is null so its
                    // cause is null too, the second call reaches the retry branch and shows the
                    // generic error.
                    handleLoginError(e?.cause, true)
                } else {
                    // Reached only on the second pass, so the recursion is at most two calls deep.
                    Timber.d("Error: %s", e?.toString() ?: e)
                    view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
        }
    }
}
