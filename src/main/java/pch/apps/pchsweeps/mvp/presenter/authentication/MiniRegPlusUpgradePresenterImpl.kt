/*
 * Drives upgrading an account to MR+. init loads the stored plain-credentials email into the view,
 * showUpgradeExperience stores the email and its confirmation, and showUpgradeDialog supplies the
 * password. doUpgrade runs only when all three are non-empty and calls the upgrade use case on the
 * io scheduler. It then records a returning-user event and a session event before the result
 * reaches the main thread. Success and field errors go to the view, while a thrown error goes
 * through handleError, which checks the error and its direct cause for RxInvalidUser.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.UpgradeToMiniRegPlusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusUpgradeView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class MiniRegPlusUpgradePresenterImpl(
    actionPathHelper: ActionPathHelper,
    private val sessionService: SessionService,
    private val upgradeToMiniRegPlusUseCase: UpgradeToMiniRegPlusUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : RX1PresenterImpl<MiniRegPlusUpgradeView>(actionPathHelper), MiniRegPlusUpgradePresenter, OnRegistrationEvent {
    /**
     * email and confirmEmail are set only by showUpgradeExperience, and only together, when both
     * are non-empty.
     */
    private var email: String? = null
    private var confirmEmail: String? = null
    /**
     * The password is kept after an attempt. A non-empty value makes showUpgradeExperience start
     * doUpgrade at once instead of enabling the button.
     */
    var password: String? = null

    override fun showUpgradeExperience(
        email: String?,
        confirmEmail: String?
    ) {
        // Null or empty input returns early and leaves any values stored earlier unchanged.
        if (null == email || email.isEmpty() || null == confirmEmail || confirmEmail.isEmpty()) {
            return
        }
        this.email = email
        this.confirmEmail = confirmEmail
        if (null == password || password!!.isEmpty()) {
            // No password yet: ask the user for it
            Timber.d("Password input required")
            // This only enables the button; no upgrade request starts until a password is set.
            view?.setButtonEnabled(true)
        } else {
            // Re-use the password stored by a previous attempt
            Timber.d("Password available, re-using it from previous attempt")
            doUpgrade()
        }
    }

    /**
     * The password is stored before doUpgrade so that its guard passes and later
     * showUpgradeExperience calls can reuse it.
     */
    override fun showUpgradeDialog(password: String) {
        this.password = password
        doUpgrade()
    }

    /**
     * Recurses at most one level. With isCause false and a throwable that is not RxInvalidUser,
     * its cause is checked with isCause true, and a second miss shows the unknown error dialog.
     * For example, a wrapper whose cause is an RxInvalidUser reaches the blocked-user branch on
     * the second call.
     */
    fun handleError(throwable: Throwable?, isCause: Boolean) {
        if (throwable is RxInvalidUser) {
            val invalidUser = throwable
            val redirectURL = invalidUser.subCode
            // A non-null subCode is used directly as the redirect URL; only a null subCode leads
            // to fetching the URL for the current path.
            val fetchRedirectURL = if (redirectURL == null) {
                getBlockedUserRedirectURLUseCase.getRedirectURL(getCurrentPath())
            } else {
                Single.just(redirectURL)
            }

            // The forbidden-dialog log runs first, and the URL is fetched only after it completes.
            // A failure in either step goes to the error callback, which just logs it.
            val completable = logForbiddenUserDialogShown.logDialogShown()
                .andThen(fetchRedirectURL)
                .toV1Single2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // The URL and the error's reason are passed to showFieldError; if there is no view,
            // nothing is shown.
            addSubscription(completable.subscribe(
                { url: String ->
                    view?.showFieldError(url, invalidUser.reason)
                },
                { error: Throwable? ->
                    Timber.e(error, "Error while loading blocked user redirect URL")
                }
            ))
        } else if (!isCause) {
            // throwable?.cause may be null, and then the nested call falls through to the unknown
            // error dialog.
            handleError(throwable?.cause, true)
        } else {
            Timber.d("Error: %s", throwable?.toString() ?: throwable)
            // Reached when neither the error nor its cause is an RxInvalidUser, including when the
            // throwable is null.
            view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
        }
    }

    override fun doUpgrade() {
        // Repeats the guard from showUpgradeExperience, since doUpgrade is a public override and
        // can be called directly.
        if (null == email || email!!.isEmpty()
            || null == confirmEmail || confirmEmail!!.isEmpty()
            || null == password || password!!.isEmpty()
        ) {
            return
        }

        // path is read once for the upgrade request, while each tracking call below reads
        // getCurrentPath again when it runs.
        val path = getCurrentPath()
        // After each tracking Completable, andThen(Observable.just(result)) passes the result on.
        // If tracking fails, the stream errors, so handleError runs and the result is not shown.
        val obs = upgradeToMiniRegPlusUseCase
            .upgradeToMiniRegPlus(email!!, confirmEmail!!, password!!, path)
            .flatMap { result: UpgradeAccountResult ->
                // The returning user is tracked on every upgrade attempt, whatever its outcome
                trackReturningUserUseCase.trackReturningUser().toV1Completable2()
                    .andThen(Observable.just(result))
            }
            .flatMap { result: UpgradeAccountResult ->
                // TrackUserSessionEvent for every success & failure attempt of
                // user to upgrade to MR+
                if (result.isSuccessful) {
                    // A successful upgrade is tracked with no error.
                    trackUserSessionEventUseCase.track(
                        TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                        null, null, getCurrentPath()).toV1Completable2()
                        .andThen(Observable.just(result))
                } else {
                    // Joins the specialCase names with commas and skips entries that have none.
                    // For example, errors with specialCase A, none and B give "A,B"; a null or
                    // empty errorList gives "".
                    val stringBuilder = StringBuilder("")
                    result.errorList?.let {
                        for (error in it) {
                            if (error.specialCase != null) {
                                if (stringBuilder.isNotEmpty()) {
                                    stringBuilder.append(",")
                                }
                                stringBuilder.append(error.specialCase?.name)
                            }
                        }
                    }
                    // The failure is reported as a Throwable whose message is the joined string,
                    // even when that string is empty.
                    trackUserSessionEventUseCase.track(
                        TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                        null, Throwable(stringBuilder.toString()),
                        getCurrentPath()).toV1Completable2()
                        .andThen(Observable.just(result))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Loading is switched on before subscribing and switched off in both the result and error
        // callbacks.
        view?.setLoading(true)

        subscribeObservable(obs,
                            { result: UpgradeAccountResult ->
                                view?.setLoading(false)
                                if (result.isSuccessful) {
                                    Timber.d("Upgrade to MR+ successful")
                                    // The form's success call (no error is shown): the dashboard reloads.
                                    view?.showNetworkError()
                                } else {
                                    Timber.d("Upgrade to MR+ failed")
                                    // Only errors with both a non-empty message and a field code
                                    // become FormErrors, so special-case-only errors are dropped
                                    // and the list may be empty.
                                    view?.showSuggestions(result.errorList.orEmpty()
                                        .filter { !it.errorMessage.isNullOrEmpty() && it.fieldCode != null }
                                        .map { FormError(it.fieldCode!!, it.errorMessage!!) })
                                }
                            }) { throwable ->
            view?.setLoading(false)
            // Passing isCause false lets handleError inspect both the error and its cause.
            handleError(throwable, false)
        }
    }

    override fun trackUpgradeEvent(registrationEvent: String) {
        // Passes this presenter so the shared helper subscribes through it.
        logRegistrationEvent(registrationEvent, registrationEventsUseCase, this)
    }

    override fun init() {
        // Reads the email from PLAIN credentials on the io scheduler and delivers it on the main
        // thread; a load failure is only logged.
        val emailObs = sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
            .map { credentials: UserCredentials -> credentials.email }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(emailObs,
                        { email: String? ->
                            view?.setEmail(email!!)
                        }) { throwable: Throwable? ->
            Timber.e(throwable, "Email load failed")
        }
    }
}
