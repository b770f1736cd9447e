/*
 * Handles the set-password dialog. A new password is submitted through one of two session calls,
 * selected by the dialog type. The flow then gets an access token and the user details, and emits
 * true or false to the view. Each chain runs on the io scheduler, is observed on the main thread,
 * and is handed to the base presenter's subscribe helpers or addSubscription. Every failure goes
 * through processError, which maps exception classes to view messages and, for the silver upgrade,
 * also sends a tracking event. Choosing a type logs a pop-up event, and dismissing the dialog
 * requests a recovery email for the stored address.
 */
package pch.apps.pchsweeps.mvp.presenter

import app.presenter.callbacks.SetPasswordCallback
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxDoubleUseErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxTooShortErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SetPasswordFetchUserDetailsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.SetPasswordView
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import retrofit2.HttpException
import rx.Completable
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.CompositeException
import rx.internal.util.ScalarSynchronousObservable
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The business-location members below forward to the CBLUtil implementations through
 * super<CBLUtil>.
 */
class SetPasswordPresenterImpl(
    val sessionService: SessionService,
    pathInterface: ActionPathHelper,
    val appDataService: AppDataService,
    val mSetPasswordFetchUserDetailsUseCase: SetPasswordFetchUserDetailsUseCase,
    val mTrackSessionPopUpUseCase: TrackSessionPopUpUseCase,
    val mTrackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
)
    : RX1PresenterImpl<SetPasswordView>(pathInterface), SetPasswordPresenter,
    CBLUtil {
    override fun submitPassword(
        type: SetPasswordDialog.Types,
        password: String,
        password2: String,
        email: String?,
        myCode: String?
    ) {
        // The path is read once here and reused by the location lookup.
        val path = getCurrentPath()
        // The steps run in strict order: resolve the business location, register or create the
        // session, track the returning user, then run the token and details flow. The location
        // comes first because both session calls need it, and it is paired with the returned
        // substate so the later steps get it too. A failed returning-user tracking call fails the
        // whole submission, and the pair is only re-emitted after that call completes.
        val obs = (
            getCentralBusinessLocation(sessionService, path).toV1Single()
                .flatMap { cbl: BaseLogService.CentralBusinessLocationType ->
                    val loginObs = when (type) {
                        // The when has no else, so Types has exactly these two constants. On this
                        // path myCode and email must be non-null, and the !! throws inside the
                        // flatMap if either is missing.
                        SetPasswordDialog.Types.FORGOT_PASSWORD -> sessionService.registerAccount(
                            myCode!!,
                            email!!,
                            password,
                            password2,
                            cbl
                        )
                        // The silver upgrade needs only the two passwords and the location; email
                        // and myCode are not used here.
                        SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER ->
                            sessionService.createSession(password, password2, cbl)
                    }
                    // The session call emits an initial substate string, which
                    // processSetPasswordNoEmail later hands to fetchAccessToken.
                    loginObs
                        .map { intialSubstate: String ->
                            Pair(
                                intialSubstate,
                                cbl
                            )
                        }
                }
        ).toObservable()
            .flatMap { pair: Pair<String, BaseLogService.CentralBusinessLocationType> ->
                trackReturningUserUseCase.trackReturningUser().toV1Completable().andThen(
                    ScalarSynchronousObservable.create(pair)
                )
            }
            .flatMap { processSetPasswordNoEmail(it.first, type, it.second, myCode) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(
            obs,
            // The view hears whether the new session came up; SetPasswordCallback skips it when it
            // is gone.
            SetPasswordCallback(this, 0),
            { throwable: Throwable -> processError(throwable, type) }
        )
    }

    /**
     * This returns the tracking Completable unsubscribed. Inside processSetPasswordNoEmail it is
     * chained into the result stream, and in processError it is subscribed on its own.
     */
    private fun trackSignInError(throwable: Throwable): Completable {
        return mTrackUserSessionEventUseCase.track(
            TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD,
            error = throwable,
            isThridParty = getCurrentPath()
        ).toV1Completable()
    }

    /**
     * myCode arrives here as deepLinkGmt. For example, if deepLinkGmt is "A" and the stored
     * credentials have gmt "B", the user data is cleared before the token fetch. With a matching
     * gmt, or a null deepLinkGmt, nothing is cleared.
     */
    private fun processSetPasswordNoEmail(
        initialsubstate: String,
        type: SetPasswordDialog.Types,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        deepLinkGmt: String?
    ): Observable<Boolean> {
        // a deep link for another account logs the current user out first
        val singleShouldLogOut = sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
            .map { userCredentials: UserCredentials ->
                if (deepLinkGmt != null) userCredentials.gmt != deepLinkGmt else false
            }

        // Once any clearing is done, the Boolean is discarded. The token request is told whether
        // this is the forgot-password flow.
        return singleShouldLogOut.toObservable()
            .flatMapSingle { shouldLogOut: Boolean ->
                if (shouldLogOut) sessionService.clearUserData().toSingle { shouldLogOut }
                else ScalarSynchronousSingle.create(shouldLogOut)
            }
            .flatMap {
                (
                    sessionService.fetchAccessToken(
                        initialsubstate,
                        type == SetPasswordDialog.Types.FORGOT_PASSWORD,
                        centralBusinessLocation
                    )
                ).toObservable()
                    .flatMap { newAuthTicket: String ->
                        val withFetchedUserDetails =
                            if (newAuthTicket.isNotEmpty()) {
                                // On a successful silver upgrade, the success event is tracked
                                // before the details are fetched. A tracking failure here fails
                                // the chain and shows an error, even though the token was
                                // obtained.
                                if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
                                    mTrackUserSessionEventUseCase.track(
                                        TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD,
                                        isThridParty = getCurrentPath()
                                    ).toV1Completable().andThen(
                                        mSetPasswordFetchUserDetailsUseCase.fetchUserDetails(centralBusinessLocation)
                                            .map { true }
                                    )
                                } else {
                                    // An empty ticket does not raise an error. Only a non-empty
                                    // ticket leads to the details fetch and a true result.
                                    mSetPasswordFetchUserDetailsUseCase.fetchUserDetails(centralBusinessLocation)
                                        .map { true }
                                }
                            } else {
                                // For the silver upgrade, an empty ticket is reported to tracking
                                // as a made-up Throwable, and then false is emitted.
                                if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
                                    trackSignInError(Throwable("After Silver Upgrade SignIn Failed"))
                                        .andThen(ScalarSynchronousObservable.create(false))
                                } else {
                                    // For forgot-password, an empty ticket just yields false, and
                                    // no tracking happens.
                                    ScalarSynchronousObservable.create(false)
                                }
                            }
                        withFetchedUserDetails
                    }
            }
    }

    override fun getCentralBusinessLocation(
        sessionService: SessionService, path: String?
    ): io.reactivex.Single<BaseLogService.CentralBusinessLocationType> {
        // This returns an RxJava 2 Single, which submitPassword converts with toV1Single.
        return super<CBLUtil>.getCentralBusinessLocation(sessionService, path)
    }

    override fun canAccess(userTypePermission: UserTypePermission): Boolean {
        return super<CBLUtil>.canAccess(userTypePermission)
    }

    fun processError(
        throwable: Throwable, type: SetPasswordDialog.Types
    ) {
        // The parameter is reassigned so that the class checks below test the unwrapped cause.
        var throwable = throwable
        if (throwable is CompositeException) {
            // Only the first inner exception of a CompositeException is kept; any others are
            // dropped.
            val exception = throwable.exceptions?.get(0)
            if (exception != null) {
                throwable = exception
            }
        }
        if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
            // The tracking call is fire-and-forget. It is added to the presenter's subscriptions,
            // and it runs before the view message regardless of the error class.
            val subscription = trackSignInError(throwable)
                .onErrorComplete { error: Throwable? ->
                    Timber.e(
                        error,
                        "Error while sending silver upgrade sign in tracking event"
                    )
                    // Returning true tells onErrorComplete to swallow the tracking failure after
                    // it is logged.
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            addSubscription(subscription)
        }
        // The checks run in order and the first match wins. If one of these exception classes
        // extends another, the more specific one must stay above it. Anything unmatched, including
        // a null-pointer error from a missing email or code, shows the general error. Every branch
        // does nothing when the view is null.
        if (throwable is RxDoubleUseErrorOnAddPassword) {
            view?.let {
                it.showPasswordError()
            }
        } else if (throwable is RxTooShortErrorOnAddPassword) {
            view?.let {
                it.showErrorDialog(ERRORS.TOO_SHORT_PASSWORD_ERROR.value)
            }
        } else if (throwable is RxInvalidForgotPasswordRequest) {
            view?.let {
                it.showErrorDialog(ERRORS.RECOVER_PASSWORD_ERROR.value)
            }
        } else if (throwable is RxErrorOnAddPassword) {
            view?.let {
                it.showErrorDialog(ERRORS.ADD_PASSWORD_ERROR.value)
            }
        } else if (throwable is HttpException) {
            view?.let {
                it.showErrorDialog(ERRORS.NETWORK_ERROR.value)
            }
        } else {
            view?.let {
                it.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

    override fun getBusinessLocationForUser(
        userPermission: UserTypePermission,
        isDyna: Boolean
    ): BaseLogService.CentralBusinessLocationType {
        // This forwards to the CBLUtil default, like the other business-location overrides here.
        return super<CBLUtil>.getBusinessLocationForUser(userPermission, isDyna)
    }

    /**
     * The same SET_PASSWORD modal name and event source are logged for either dialog type.
     */
    override fun onTypeSelected(type: SetPasswordDialog.Types) {
        // The pop-up's modal type, by the name TrackSessionPopUpUseCase reads it (ModalType.valueOf).
        val registerName = SessionLogService.ModalType.SET_PASSWORD.name
        val subscription = mTrackSessionPopUpUseCase.trackSessionPopUp(
            registerName,
            getCurrentPath(),
            RegistrationEventsUseCase.EventSource.SET_PASSWORD
        ).toV1Completable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete { throwable: Throwable? ->
                Timber.e(throwable, "error trying to log Upgrade Silver Launch")
                // True swallows the logging failure, so choosing a type never shows an error.
                true
            }
            .subscribe()
        addSubscription(subscription)
    }

    override fun getBusinessLocationForPath(
        path: String, userType: UserTypePermission
    ): BaseLogService.CentralBusinessLocationType {
        return super<CBLUtil>.getBusinessLocationForPath(path, userType)
    }

    override fun onDismiss() {
        // The plain stored email is the address used for the recovery request, so dismissing
        // requires stored credentials.
        val completable = sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
            .map { userCredentials: UserCredentials -> userCredentials.email }
            .flatMapCompletable { emailPlain: String ->
                ForgotPasswordPresenterHelper
                    .requestRecoverPassword2(sessionService, appDataService, emailPlain, getCurrentPath())
            }
        // The dialog is hidden only after the recovery request completes. Errors are handled as
        // FORGOT_PASSWORD, so no silver tracking event is sent from here.
        subscribeCompletable(
            completable,
            { view?.hidePasswordDialog() },
            { throwable: Throwable -> processError(throwable, SetPasswordDialog.Types.FORGOT_PASSWORD) }
        )
    }
}
