/*
 * Handles values and errors from the main presenter's Rx streams. Each instance binds a
 * MainActivityPresenterImpl and an integer caseId, and call picks one branch by that id, casting
 * the emitted value to the type that branch expects. Most ids take a Throwable and pass it to the
 * presenter's logAndHandleError, often after view?.onResumeCheck(). Others handle ad events, promo
 * deep-link results, upgrade checks, legal links, rewards and the silver-user check. Branch 3
 * starts further subscriptions whose error callbacks are new instances with ids 25 and 26, so an
 * instance's id must match what its stream emits.
 */
package pch.apps.pchsweeps.mvp.presenter

import android.os.Bundle
import android.text.TextUtils
import app.presenter.callbacks.MainActivityAction
import app.presenter.callbacks.PromoCheckAction
import java.util.Calendar
import java.util.concurrent.TimeUnit
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxSessionException
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.OnPromoLinkDetectedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

// Rx callbacks of MainActivityPresenterImpl; caseId selects which callback runs.
class MainActivityPresenterAction
        (private val presenter: MainActivityPresenterImpl,
         private val caseId: Int) : Action1<Any?> {

    // The cast in each branch is the only type check. A value of another type throws
    // ClassCastException, and a non-null cast such as value as AdEvent also throws on null.
    override fun call(value: Any?) {
        when (caseId) {
            0 -> {
                presenter.handleLoadFailure(value as Throwable?)
            }
            1 -> {
                val adEvent = value as AdEvent
                when (adEvent.adActionType) {
                    // A failed load from the provider named "AppNexus" goes back to showAd with
                    // the same action, ad unit, type and failover flag. A failure from any other
                    // provider moves on to tryNextAdFailover.
                    AdEvent.AdActionType.AD_LOAD_FAILED -> if (adEvent.provider == "AppNexus") {
                        presenter.showAd(adEvent.action, adEvent.adUnit, adEvent.adType,
                                adEvent.failOverToInterstitial)
                    } else presenter.tryNextAdFailover(adEvent.adType, adEvent.failOverToInterstitial)
                    AdEvent.AdActionType.AD_REQUEST_NO_NETWORK -> presenter.view?.showActionDialog(ERRORS.NETWORK_ERROR.value,
                            "Ok") {
                        presenter.navigateToIndex(3)
                    }
                    // The reward alert shows only for a rewarded ad type whose flag is false, and
                    // a missing token count displays as "0". Otherwise the presenter navigates to
                    // index 3, the same index used after a dismissal and inside both dialog
                    // callbacks.
                    AdEvent.AdActionType.TOKEN_ADDED -> if (adEvent.adType.isRewarded && !adEvent.flag) {
                        val userFirstName = presenter.appPref.getUserFirstName()
                        val tokensAdded = adEvent.tokens
                        val tokensAccumulated = adEvent.extraInfo
                        Timber.d("showing token rewarded after video... userName: " + userFirstName + ", tokens: " + tokensAdded + ", allTimeTokens: " + tokensAccumulated)
                        presenter.view?.showAlert(presenter.appPref.getUserFirstName(), tokensAdded ?: "0", tokensAccumulated ?: "0")
                    } else {
                        Timber.d("NOT showing token rewarded after animation")
                        presenter.navigateToIndex(3)
                    }
                    AdEvent.AdActionType.AD_DISMISSED -> presenter.navigateToIndex(3)
                    // Ad action types not named here fall to the empty else branch and do nothing.
                    AdEvent.AdActionType.AD_REWARD_LIMIT_EXCEEDED -> presenter.view?.showActionDialog(ERRORS.REWARDED_LIMIT_EXCEEDED.value,
                            "Ok") {
                        presenter.navigateToIndex(3)
                    }
                    else -> {
                    }
                }
            }
            // In every case the view is resumed and the black mask disabled before the error
            // itself is examined.
            2 -> {
                val error = value as Throwable
                presenter.view?.onResumeCheck()
                presenter.setBlackMaskState(ViewTransitionEventBus.BlackMaskState.DISABLE)
                // An RxSessionException leads to signOut(false). Any other error takes the common
                // logAndHandleError path.
                if (error is RxSessionException) {
                    Timber.e(error, "There was an error with one of the session services, deleting the session because it might be corrupt")
                    presenter.signOut(false)
                } else {
                    presenter.logAndHandleError(error)
                }
            }
            // Branch for a promo deep-link result. On success it may sign in, store the holder's
            // data and either track a silver-user event or fetch the promo; on failure it tracks
            // the sign-in and reports the load failure.
            3 -> {
                val result = value as OnPromoLinkDetectedUseCase.PromoDeepLinkResult
                presenter.view?.onResumeCheck()
                if (result.isSuccessful) {
                    // When auto login is needed, USER_SIGNED_IN is dispatched before
                    // handleSessionExpired. Processing then continues to the holder check below in
                    // the same call.
                    if (result.isAutoLoginRequired) {
                        DashboardEventBus.getInstance().dispatchEvent(DashboardEvent(DashboardEvent.Type.USER_SIGNED_IN, null), "MainActivityPresenterImpl")
                        presenter.handleSessionExpired()
                    }
                    // The holder's token and gmt are stored on the presenter before the user-type
                    // branch, so they are set whichever path follows.
                    if (result.holder != null) {
                        presenter.accessCode = result.holder!!.token
                        presenter.gmt = result.holder!!.gmt
                        val deepLink = result.holder!!.deepLink
                        val promoKey = result.holder!!.promoKey
                        val baseUrl = result.holder!!.baseUrl
                        val userType = result.holder!!.userType
                        val optionalData = result.holder!!.promoOptionalData
                        // A FULL_REG_SILVER user only has a PRE_UPGRADE_ADDPASSWORD auto-login
                        // event tracked with retry, and the promo is not fetched on this path.
                        // Completion goes to MainActivityAction id 4 and errors go to id 25 of
                        // this class.
                        if (userType === UserTypePermission.FULL_REG_SILVER) {
                            presenter.subscribeCompletableWithRetry(
                                    presenter.trackUserSessionEventUseCase.track(
                                            TrackUserSessionEventUseCase.TrackType.PRE_UPGRADE_ADDPASSWORD,
                                            SessionLogService.SignInMethod.AUTO_LOGIN,
                                            null,
                                            presenter.getCurrentPath()).toV1Completable2()
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                                    MainActivityAction(presenter, 4),
                                    MainActivityPresenterAction(presenter, 25)
                            )
                        } else {
                            // Other user types show loading, then fetch the promo on the io
                            // scheduler and observe it on the main thread. The response goes to
                            // PromoCheckAction with the promo key, and errors go to id 26. The
                            // flatMap re-wraps each response unchanged.
                            presenter.view?.showLoading()
                            presenter.subscribeSingle(
                                    presenter.promoUseCase.get(deepLink, promoKey, baseUrl, userType, optionalData)
                                            .flatMap { promoResponse -> Single.just(promoResponse) }
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                                    PromoCheckAction(presenter, promoKey, 0),
                                    MainActivityPresenterAction(presenter, 26)
                            )
                        }
                    }
                } else {
                    // The SIGN_IN tracking call is fire-and-forget. onErrorComplete turns any
                    // tracking error into completion, so the bare subscribe() never receives an
                    // error.
                    presenter.trackUserSessionEventUseCase.track(TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                            SessionLogService.SignInMethod.AUTO_LOGIN,
                            result.throwable,
                            presenter.getCurrentPath()).toV1Completable2()
                            .onErrorComplete { true }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    // Runs straight after the tracking subscription is started and does not wait
                    // for it to finish.
                    presenter.handleLoadFailure(result.throwable)
                }
            }
            4 -> {
                presenter.view?.onResumeCheck()
                presenter.logAndHandleError(value as Throwable?)
            }
            5 -> {
                presenter.view?.onResumeCheck()
                Timber.e(value as Throwable?, "Error occurred while handling game exit")
            }
            6 -> {
                presenter.handleLoadFailure(value as Throwable?)
            }
            // An action error is only announced on ActionHelperEventBus as ACTION_ERROR, tagged
            // with the presenter class name, and then logged. This branch shows no dialog.
            7 -> {
                val error = value as Throwable
                ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR), MainActivityPresenterImpl::class.java.name)
                Timber.e(error, "processExecuteActionResult Error")
            }
            // Nothing happens, not even hideSplash, when the manager or its requiredVersion is
            // null.
            8 -> {
                val appLoadManager = value as AppLoadManager?
                if (appLoadManager?.requiredVersion != null) {
                    val appVersion = "6.0.0.231"
                    val requiredVersion = appLoadManager.requiredVersion
                    val currentVersion = appLoadManager.currentVersion
                    Timber.d("processCheckUpgrade appVersion=%s requiredVersion=%s currentVersion=%s", appVersion, requiredVersion, currentVersion)
                    val splitAppVersion = appVersion.substring(0, appVersion.lastIndexOf("."))
                    // When isNewerVersion1 holds for the trimmed app version against
                    // requiredVersion, showUpgrade receives true. When it instead holds against
                    // currentVersion, the once-a-day suggestion below applies; otherwise the
                    // splash is hidden.
                    if (MainActivityPresenterImpl.isNewerVersion1(splitAppVersion, requiredVersion)) {
                        presenter.view?.showUpgrade(true, appLoadManager.upgradeDialogData)
                    } else if (MainActivityPresenterImpl.isNewerVersion1(splitAppVersion, currentVersion)) {
                        val lastUpgrade = presenter.appPref.getLastSuggestedUpgrade()
                        val milliSecondsPast = Calendar.getInstance().timeInMillis - lastUpgrade
                        Timber.d("showUpgradeSuggestion lastUpgrade=%d milliSecondsPast=%d", lastUpgrade, milliSecondsPast)
                        // The optional prompt is limited to once per day. If 1,000 ms have passed
                        // since the last suggestion, only the splash is hidden. At 86,400,000 ms
                        // or more the prompt shows and the stored timestamp is refreshed.
                        if (milliSecondsPast >= TimeUnit.DAYS.toMillis(1L)) {
                            presenter.view?.showUpgrade(false, appLoadManager.upgradeDialogData)
                            presenter.appPref.updateLastSuggestedUpgrade()
                        } else {
                            presenter.view?.hideSplash()
                        }
                    } else {
                        presenter.view?.hideSplash()
                    }
                }
            }
            // Ids 9, 10, 11, 13, 18, 22, 24 and 27 share this body and pass the error on without
            // resuming the view. Ids 4, 20, 25, 26 and the fallback call onResumeCheck first.
            9 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            10 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            11 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            12 -> {
                // v26Config is asserted non-null, so a manager without it throws
                // NullPointerException here. rulesBaseUrl and privacyURL become the two arguments
                // of showPrompt.
                val data = value as AppLoadManager
                // shows prompt with tos, pp
                val legalLinks = data.v26Config!!._general
                val tosUrl = legalLinks.rulesBaseUrl
                val ppUrl = legalLinks.privacyURL
                presenter.view?.showPrompt(tosUrl, ppUrl)
            }
            13 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            14 -> {
                val url = value as String?
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, presenter.javaClass.name)
                presenter.view?.onResumeCheck()
                if (!url.isNullOrEmpty()) {
                    presenter.view?.setUserName(url)
                }
            }
            15 -> {
                Timber.e(value as Throwable?, "Ad Preferences url couldn't be generated. Check if Truste is working or not!")
                presenter.view?.onResumeCheck()
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            16 -> {
                // The error is logged here with its own message before the same value goes to
                // logAndHandleError.
                Timber.e(value as Throwable?, "Error while checking current user permissions")
                presenter.logAndHandleError(value)
            }
            // The emitted value is ignored. With an empty stored user token, login opens from a
            // GUEST to MINI_REG_PLUS context sourced from the hamburger menu; otherwise
            // signOut(true) runs.
            17 -> if (TextUtils.isEmpty(presenter.appPref.getUserToken())) {
                presenter.view?.navigateToLogin(
                        UserTypePermission.GUEST,
                        UserTypePermission.MINI_REG_PLUS,
                        true,
                        triggerSource = RegistrationEventsUseCase.EventSource.HAMBURGER_MENU)
            } else {
                presenter.signOut(true)
            }
            18 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            19 -> {
                val reward = value as Reward
                presenter.view?.onResumeCheck()
                // Only an eligible reward opens the bonus modal. The reward travels as a
                // parcelable under "GRAND_PRIZE_PROMO_FIXED_BONUS" in the event's Bundle.
                if (reward.eligible) {
                    val args = Bundle()
                    args.putParcelable("GRAND_PRIZE_PROMO_FIXED_BONUS", reward)
                    DashboardEventBus.getInstance().dispatchEvent(DashboardEvent(DashboardEvent.Type.OPEN_GRAND_PRIZE_BONUS_MODAL, args), "MainActivityPresenterImpl")
                } else {
                    Timber.d("Grand Prize Bonus Promotion not available to user")
                }
            }
            20 -> {
                presenter.view?.onResumeCheck()
                presenter.logAndHandleError(value as Throwable?)
            }
            21 -> {
                val email = value as String?
                presenter.view?.onResumeCheck()
                // A non-null email hides navigation and shows the email error. A null value shows
                // loading instead.
                if (email != null) {
                    presenter.setNavigationVisibility(false, false)
                    presenter.view?.showEmailError(email)
                } else {
                    presenter.view?.showLoading()
                }
            }
            22 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            23 -> {
                // Non-null cast, so a null emission throws. True opens the add-password dialog for
                // silver users with no further arguments, and false only hides the keyboard.
                val isSilverUser = value as Boolean
                if (isSilverUser) {
                    presenter.view?.showSetPasswordDialog(
                            SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER,
                            null,
                            null
                    )
                } else {
                    presenter.view?.hideKeyboard()
                }
            }
            24 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            25 -> {
                val error = value as Throwable
                presenter.view?.onResumeCheck()
                presenter.logAndHandleError(error)
            }
            26 -> {
                val error = value as Throwable
                presenter.view?.onResumeCheck()
                presenter.logAndHandleError(error)
            }
            27 -> {
                presenter.logAndHandleError(value as Throwable?)
            }
            else -> {
                presenter.view?.onResumeCheck()
                presenter.logAndHandleError(value as Throwable?)
            }
        }
    }
}
