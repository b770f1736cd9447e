/*
 * Finishes splash startup in two ways. As an Action, kind 0 completes the successful init path and
 * any other kind opens the deep link. On success it tells the view init is done, then chains
 * background analytics: ad SDK setup and visit tracking run merged, then a session event, then the
 * analytics status is read, handed to InstallEventSender and updated. As a Consumer, it maps an
 * init failure, or its direct cause, to an error code, a sign-out or a blocked-user flow. Both
 * subscriptions it creates are passed to the presenter through addDisposable.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxAppUnderMaintenanceError
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxCaseSensitiveCredentialsError
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAccessToken
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxMiniRegUserDetectedException
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameDownloadFailedException
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.persistence.authentication.exception.IPBlockedUserException
import pch.apps.pchsweeps.persistence.exception.RxGeoFencingException
import pch.apps.pchsweeps.utils.cons.ERRORS
import retrofit2.HttpException
import timber.log.Timber

/**
 * retry picks how visits are tracked and is passed on to openDeepLink and signOut; kind picks the
 * run() branch.
 */
class SplashErrorHandler(val presenter: SplashPresenterImpl, val retry: Boolean, val kind: Int) : Action, Consumer<Throwable> {

    override fun run() {
        when (kind) {
            0 -> {
                // A missing visitEventInfo counts as false here and in every later ?: false check.
                val promoFound = presenter.visitEventInfo?.userAttributionPromoFound ?: false
                presenter.view?.setUserAttributionPromoFound(promoFound)
                Timber.tag("SPLASH_INIT_PROCESS")
                    .d("Phase FINAL: the init process is done, with no errors!... updating analytics on the background")
                presenter.view?.onInitProcessDone()
                // Nothing starts yet; this runs only when the merged chain below is subscribed.
                val appNexusSetup = presenter.setUpAppNexusSDKUseCase.execute().subscribeOn(Schedulers.io())
                // With retry, the visit is reported from visitEventInfo's promo fields and the
                // current path; without it, a completable that only logs is used, so the merge
                // still gets two sources.
                val visitTracking = if (retry) {
                    presenter.trackUserVisitUseCase.trackVisit(
                        presenter.visitEventInfo?.originalSource,
                        presenter.visitEventInfo?.originalSourceCampaign,
                        presenter.visitEventInfo?.promoKey,
                        presenter.visitEventInfo?.promoContent,
                        presenter.visitEventInfo?.promoMediaSource,
                        presenter.visitEventInfo?.promoCampaignCode,
                        isNewUser = presenter.visitEventInfo?.isRecognizedUser ?: false,
                        promoOptionalData = presenter.visitEventInfo?.promoOptionalData,
                        promoPath = presenter.getCurrentPath()
                    ).subscribeOn(Schedulers.io())
                } else {
                    CompletableFromAction { Timber.tag("SPLASH_INIT_PROCESS").d("App not starting so not sending visit events") }
                }
                // Both sources run concurrently on io; the merge completes after both do, and an
                // error from either fails the whole chain.
                val analytics = Completable.merge(listOf(appNexusSetup, visitTracking))
                // A sign-in is tracked only for a recognized user who came through an attribution
                // promo or SSO. For example, promo found but not recognized gives false.
                val signedInByPromo = (presenter.visitEventInfo?.userAttributionPromoFound ?: false) &&
                    (presenter.visitEventInfo?.isRecognizedUser ?: false)
                val signedInBySSO = (presenter.visitEventInfo?.promoSSO ?: false) &&
                    (presenter.visitEventInfo?.isRecognizedUser ?: false)
                val sessionEvent = if (signedInByPromo || signedInBySSO) {
                    presenter.trackUserSessionEventUseCase.track(
                        TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                        SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION,
                        isThridParty = presenter.getCurrentPath()
                    )
                } else {
                    // Without a sign-in, an SSO error, if present, is tracked along with the
                    // sign-in event; otherwise a logging no-op keeps the chain going.
                    presenter.visitEventInfo?.errorDuringSSOSignIn?.let { error ->
                        presenter.trackUserSessionEventUseCase.track(
                            TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                            SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION,
                            error,
                            presenter.getCurrentPath()
                        )
                    } ?: CompletableFromAction { Timber.tag("SPLASH_INIT_PROCESS").d("No SSO error found or no SSO at all") }
                }
                val statusUseCase = presenter.userSourceDataAnalyticsStatusUseCase
                // The order is fixed: the analytics run first, then the session event, and only
                // then is the status read.
                val withStatus = analytics.andThen(sessionEvent).andThen(statusUseCase.observeStatus())
                // The status goes to InstallEventSender, and its completable must finish before
                // updateStatus runs.
                val analyticsCompletable = SingleFlatMapCompletable(
                    withStatus,
                    InstallEventSender(presenter)
                ).andThen(statusUseCase.updateStatus())
                // Subscribed on io with completion delivered on the main thread; errors go to
                // AnalyticsErrorLogger, not to an error screen.
                val observer = CompletableObserveOn(
                    analyticsCompletable.subscribeOn(Schedulers.io()),
                    AndroidSchedulers.mainThread()
                ).subscribe({ Timber.d("Phase POST-FINAL: Analytics updated correctly") }, AnalyticsErrorLogger)
                presenter.addDisposable(observer)
            }
            else -> {
                // Opens the deep link with no contact or URI and isRestart false, passing retry
                // on.
                presenter.openDeepLink(null, null, false, retry)
            }
        }
    }

    /**
     * The first matching check wins. Each check tests the throwable and then only its direct
     * cause, never deeper causes.
     */
    override fun accept(throwable: Throwable) {
        var reason: String = ""
        var redirectUrl: String? = ""
        Timber.e(throwable, "There was an error on the init process")
        var shouldShowMsg = false
        var showBlockedUser = false
        // Maintenance and geofencing errors show their own screens and skip the code mapping and
        // error dialog.
        if (throwable is RxAppUnderMaintenanceError) {
            presenter.view?.showRetry()
        } else if (throwable is RxGeoFencingException) {
            presenter.view?.showSplashLogo()
        } else {
            var code = ERRORS.UNKNOWN_ERROR.value
            // For example, a wrapper whose cause is an UnknownHostException maps to NETWORK_ERROR.
            if (throwable is HttpException || throwable is UnknownHostException ||
                throwable.cause is HttpException || throwable.cause is UnknownHostException
            ) {
                code = ERRORS.NETWORK_ERROR.value
            } else if (throwable is RxInvalidAccessToken || throwable.cause is RxInvalidAccessToken) {
                code = ERRORS.UNKNOWN_ERROR.value
            } else if (throwable is RxErrorWhileProcessingAppData || throwable.cause is RxErrorWhileProcessingAppData) {
                code = ERRORS.UNKNOWN_ERROR.value
            } else if (throwable is RxGameDownloadFailedException || throwable.cause is RxGameDownloadFailedException) {
                code = ERRORS.DOWNLOAD_GAMES_ERROR.value
            } else if (throwable is RxMiniRegUserDetectedException || throwable.cause is RxMiniRegUserDetectedException) {
                code = ERRORS.MINI_REG_EXCEPTION.value
            } else if (throwable is RxCaseSensitiveCredentialsError || throwable.cause is RxCaseSensitiveCredentialsError) {
                // Signs out but sets no flag, so showError still runs afterwards with
                // UNKNOWN_ERROR.
                presenter.signOut(retry)
            } else if (throwable is IPBlockedUserException || throwable.cause is IPBlockedUserException) {
                code = ERRORS.IP_BLOCK.value
                shouldShowMsg = true
            } else if (throwable is RxInvalidUser) {
                redirectUrl = throwable.subCode
                reason = throwable.reason
                presenter.signOut(retry)
                showBlockedUser = true
            } else if (throwable.cause is RxInvalidUser) {
                redirectUrl = (throwable.cause as RxInvalidUser).subCode
                reason = (throwable.cause as RxInvalidUser).reason
                presenter.signOut(retry)
                showBlockedUser = true
            }
            // The blocked-user flow comes first, then the blocked-message screen, then the generic
            // error dialog.
            if (showBlockedUser) {
                // Logs the forbidden user, then resolves the redirect URL before showing the blocked user screen.
                val completable = presenter.logForbiddenUserDialogShown.logDialogShown()
                // A null subCode makes the URL come from the use case for the current path; a
                // non-null one is used as given.
                val single = if (redirectUrl == null) {
                    presenter.getBlockedUserRedirectURLUseCase.getRedirectURL(presenter.getCurrentPath())
                } else {
                    Single.just(redirectUrl)
                }
                // Logging the dialog completes before the URL lookup starts; both run on io, and
                // the URL arrives on the main thread.
                val scheduled = completable.andThen(single).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // BlockedUserAlertHandler gets the URL together with the reason; lookup errors go
                // only to RedirectUrlErrorLogger.
                val observer = ConsumerSingleObserver<String>(
                    BlockedUserAlertHandler(presenter, reason),
                    RedirectUrlErrorLogger
                )
                scheduled.subscribe(observer)
                presenter.addDisposable(observer)
            } else if (shouldShowMsg) {
                // Reached only for IPBlockedUserException, the one case that sets shouldShowMsg.
                presenter.view?.showBlockedError(code)
            } else {
                presenter.view?.showError(code)
            }
        }
    }
}
