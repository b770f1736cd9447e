/*
 * Drives the splash screen. openDeepLink builds one Rx chain: it tracks the splash start, caches
 * the user agent, signs in, and fetches init data. It then tracks a returning user and, in
 * parallel on the io scheduler, enqueues data, looks up the chest bundle and updates cloud
 * variables. When the chain completes, startInitProcess shows the stored bundle, or looks one up
 * with no user data. checkChestAnimation chooses the view action for each chest case and records
 * chestType and lastChestId, which handleRedirect later passes when opening the chest. The public
 * fields are shared state, and InstallEventSender also reads visitEventInfo.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import android.net.Uri
import app.bridge.SplashChestConsumer

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxPossibleInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SignOutUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackInstallEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.AutoSignInUserUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.FetchInitDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.SetUpAppNexusSDKUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.UserSourceDataAnalyticsStatusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.InitData
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.VisitEventInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.OpenTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TrackChestAnimationStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TrackInitSplashUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.domain.use_cases.user_agent.CacheUserAgentDataUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.splash.SplashView
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV2Completable2

import timber.log.Timber

/**
 * Implementation of [SplashPresenter] using RxJava2
 */
class SplashPresenterImpl constructor(pathInterface: ActionPathHelper,
                                      val enqueueAllUseCase: EnqueueAllUseCase,
                                      val refreshCloudVariablesUseCase: RefreshCloudVariablesUseCase,
                                      val setFirstTimeDateRegistrationTypeUseCase: SetFirstTimeDateRegistrationTypeUseCase,
                                      val showTreasureChestUseCase: ShowTreasureChestUseCase,
                                      val signOutUseCase: SignOutUseCase,
                                      val openTreasureChestUseCase: OpenTreasureChestUseCase,
                                      val trackUserVisitUseCase: TrackUserVisitUseCase,
                                      val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
                                      val trackInstallEventUseCase: TrackInstallEventUseCase,
                                      val trackAnimationInit: TrackInitSplashUseCase,
                                      val trackChestAnimationStartUseCase: TrackChestAnimationStartUseCase,
                                      val autoSignInUserUseCase: AutoSignInUserUseCase,
                                      val cacheUserAgentDataUseCase: CacheUserAgentDataUseCase,
                                      val fetchInitDataUseCase: FetchInitDataUseCase,
                                      val setUpAppNexusSDKUseCase: SetUpAppNexusSDKUseCase,
                                      val userSourceDataAnalyticsStatusUseCase: UserSourceDataAnalyticsStatusUseCase,
                                      val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
                                      val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
                                      val trackReturningUserUseCase: TrackReturningUserUseCase) : Rx2PresenterImpl<SplashView>(pathInterface), SplashPresenter {

  // Overwritten by every checkChestAnimation call with the bundle's globalMissionId, which may be
  // null; handleRedirect sends it with the open-chest request.
  var lastChestId: String? = null
  // Set inside the init chain once SSO sign-in returns without an invalid-user error; it stays
  // null until then, so the credential and recognized-user reads below see null.
  var visitEventInfo: VisitEventInfo? = null
  // Filled as a side effect of the chest lookup in the init chain; startInitProcess reuses it and
  // never clears it, so each later call shows the same bundle again.
  var pendingChestBundle: ShowTreasureChestUseCase.TreasureChestBundle? = null
  // Stays NONE until the first checkChestAnimation call, then becomes MISSION for the unlock case
  // and DAILY for every other case.
  var chestType = SplashLogService.ChestType.NONE

  // Nothing runs while the chain is assembled; the use cases execute only when
  // subscribeCompletableWithRetry subscribes, and each step starts only after the previous one
  // succeeds.
  override fun openDeepLink(userAgent: String?, url: Uri?, fromSignUp: Boolean, appStarting: Boolean) {
    // Only catches exceptions thrown while building the chain; errors raised inside the Rx
    // operators, including the throw below, travel as onError signals instead.
    try {
      Timber.tag(INIT_PROCESS_TAG).d("Starting the init process... AppStarting: $appStarting")

      val sendInitSplashAnalyticEvent: Completable = trackAnimationInit.track()

      // The sign-in starts only after the user agent is cached, and its VisitEventInfo carries any
      // SSO error instead of failing the Single.
      val initializeSSO: Single<VisitEventInfo> = cacheUserAgentDataUseCase.cacheUserAgentData(userAgent, getCurrentPath())
          .flatMap { autoSignInUserUseCase.signIn(url, fromSignUp, getCurrentPath()) }

      val fetchInitData: Single<InitData> = initializeSSO.flatMap {
        // An RxInvalidUser, either directly or as the cause of the SSO error, ends the chain with
        // an error, so init data is never fetched and visitEventInfo keeps its previous value.
        if (it.errorDuringSSOSignIn is RxInvalidUser || it.errorDuringSSOSignIn?.cause is RxInvalidUser)
          throw it.errorDuringSSOSignIn
        else {
          // Only the outer error is checked here, so an RxPossibleInvalidUser wrapped as a cause
          // does not set this flag.
          val isPossibleInvalidUser = it.errorDuringSSOSignIn is RxPossibleInvalidUser

          // Stored before the fetch so that the enqueue, chest and cloud-variable steps below can
          // read the credentials and the recognized-user flag.
          visitEventInfo = it

          // Even if autoLogin fail with an RxPossibleInvalidUser
          // run the initialize process.
          fetchInitDataUseCase.fetchInitData(getCurrentPath(), isPossibleInvalidUser)
        }
      }

      val setupAfterFetchingInitData =
          fetchInitData.flatMapCompletable {
            // Runs to completion before the merged steps start, because of the concatWith below.
            val returningUserTrackMessage: Completable = trackReturningUserUseCase.trackReturningUser()

            // Completable.merge runs these three steps at the same time, each subscribed on io.
            // The merge completes when all three complete, and fails as soon as any one fails.
            // Cloud variables are refreshed only when isRecognizedUser is exactly true, so null
            // counts as false. setFirstTimeDate always runs after that refresh or skip.
            val baseSetupAfterFetchingInitData = arrayListOf(
                // Enqueue all the info to be queued for processing
                enqueueAllUseCase.enqueueAll2(
                    it.appLoad,
                    it.userTypePermissions,
                    visitEventInfo?.userCredentials,
                    true,
                    getCurrentPath()).subscribeOn(Schedulers.io()).ignoreElement(),

                // Get the correct bundle to be shown and keep it for later.
                showTreasureChestUseCase.showTreasureChest(getCurrentPath(), visitEventInfo?.userCredentials, it.userTypePermissions, it.appLoad)
                    .map { bundle -> pendingChestBundle = bundle as ShowTreasureChestUseCase.TreasureChestBundle }
                    .subscribeOn(Schedulers.io())
                    .ignoreElement(),

                // Refresh cloud variables if possible, then set the first time date
                (if (visitEventInfo?.isRecognizedUser == true)
                  refreshCloudVariablesUseCase.refreshCloudVariables(getCurrentPath()).toV2Completable2()
                else Completable.complete())
                    .subscribeOn(Schedulers.io())
                    .concatWith(setFirstTimeDateRegistrationTypeUseCase.setFirstTimeDate(
                        it.userTypePermissions,
                        visitEventInfo?.userCredentials,
                        getCurrentPath()).toV2Completable2().subscribeOn(Schedulers.io()))
            )

            returningUserTrackMessage.concatWith(Completable.merge(baseSetupAfterFetchingInitData))
          }

      // The splash-start event is tracked first; if it fails, concatWith never subscribes the
      // sign-in and fetch steps.
      val setupAfterInitDataFetched = sendInitSplashAnalyticEvent.concatWith(setupAfterFetchingInitData).subscribeOn(Schedulers.io())

      // Completion and error are delivered on the main thread, so processResult and handleError
      // may touch the view.
      val startProcess = setupAfterInitDataFetched.observeOn(AndroidSchedulers.mainThread())


      // An error is logged, and processResult then shows the chest all the same.
      val initObs = startProcess.doOnError {
        // Only logs; the error still travels on to SplashErrorHandler.
        handleError(appStarting, it)
      }

      // Done, the init's analytics go on in the background (the visit, an SSO or promo sign-in, the install).
      subscribeCompletableWithRetry(initObs, SplashErrorHandler(this, appStarting, 0)) { processResult(appStarting) }

    } catch (e: Exception) {
      Timber.e(e, "Error occurred during initialize process!")
    }
  }

  /**
   * Logs an error of the init process.
   */
  private fun handleError(appStarting: Boolean, error: Throwable) {
    // appStarting is part of the message so that cold starts and later starts can be told apart in
    // the log.
    Timber.e(error, "Error occurred while starting the init process. AppStarting: $appStarting")
  }

  /**
   * Shows the treasure chest after the init process failed.
   */
  private fun processResult(appStarting: Boolean) {
    // Delegates to startInitProcess, which uses the bundle stored during the init chain, or looks
    // one up if none was stored.
    startInitProcess()
  }

  // Called from outside with a bundle; it takes the same path as a stored one.
  override fun showTreasureChest(bundle: ShowTreasureChestUseCase.TreasureChestBundle) {
    checkChestAnimation(bundle)
  }

  /**
   * The treasure chest case must determine how to show the animation and what picture does it need to
   * complete its display.
   */
  fun checkChestAnimation(treasureChestBundle: ShowTreasureChestUseCase.TreasureChestBundle) {
    // Each case passes a different InitConfig to openChestScreen. FIRST_TIME_EVER passes true and
    // an empty string. CHEST_ANIMATION passes false and the visit as text. The unlock case passes
    // true, 850L and globalMissionId. Any other case shows nothing, but the tracking below still
    // runs.
    when (treasureChestBundle.treasureChestCase) {
      TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION -> {
        view?.openChestScreen(OpenChestView.InitConfig(treasureChestBundle.userTypePermission, treasureChestBundle.userLevel,
            true,
            "",
            false,
            0L,
            null))
      }
      TreasureChestCase.CHEST_ANIMATION -> {
        view?.openChestScreen(OpenChestView.InitConfig(treasureChestBundle.userTypePermission, treasureChestBundle.userLevel,
            false,
            "${treasureChestBundle.visit}",
            false,
            0L,
            null))
      }
      TreasureChestCase.RETURNING_USER_ANIMATION -> {
        // A returning user gets no chest screen; only the permission is passed to the view.
        view?.handlePermission(treasureChestBundle.userTypePermission)
      }
      TreasureChestCase.TREASURE_CHEST_UNLOCK_ANIMATION -> {
        view?.openChestScreen(OpenChestView.InitConfig(treasureChestBundle.userTypePermission, treasureChestBundle.userLevel,
            false,
            "",
            true,
            850L,
            treasureChestBundle.globalMissionId))
      }
      else -> {
      }
    }
    // For example, RETURNING_USER_ANIMATION gives false, and every other case, including the else
    // branch, gives true.
    val isSignedIn = treasureChestBundle.treasureChestCase != TreasureChestCase.RETURNING_USER_ANIMATION
    chestType = if(treasureChestBundle.treasureChestCase == TreasureChestCase.TREASURE_CHEST_UNLOCK_ANIMATION)
      SplashLogService.ChestType.MISSION else  SplashLogService.ChestType.DAILY
    lastChestId =  treasureChestBundle.globalMissionId

    // A tracking failure is logged and turned into completion, so it cannot disturb the chest
    // display; the disposable is kept with the presenter's others.
    addDisposable(trackChestAnimationStartUseCase.trackChestAnimationStart(isSignedIn, chestType, lastChestId).subscribeOn(Schedulers.io())
        .onErrorComplete {
          Timber.d("Error trying to track PCH Logo or Chest animation start event")
          true
        }.subscribe())
  }

  override fun startInitProcess() {
    // The stored bundle is shown synchronously on the calling thread; otherwise the lookup runs on
    // io and its result reaches checkChestAnimation on the main thread.
    pendingChestBundle?.let {
      checkChestAnimation(it)
    } ?: let{
      // Without a pending bundle, the lookup runs with no credentials, permissions or app load,
      // and an error of this lookup is logged.
      addDisposable(showTreasureChestUseCase.showTreasureChest(getCurrentPath(), null, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe({ bundle -> checkChestAnimation(bundle as ShowTreasureChestUseCase.TreasureChestBundle) },
              { error -> Timber.e(error, "Error occurred while looking up the treasure chest") }))

    }
  }

  // The open request runs on io, and both consumers receive the result on the main thread.
  override fun handleRedirect(url: String?) {
    // The chestType and lastChestId passed here are the values set by the last checkChestAnimation
    // call, so they are NONE and null if no chest has been shown yet.
    // The opened chest's loot is shown; an error shows the loading error (SplashChestConsumer).
    subscribeSingle(openTreasureChestUseCase.openChest(url, chestType, lastChestId, getCurrentPath()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), SplashChestConsumer(this, 1), SplashChestConsumer(this, 2))
  }

  private fun onOpenChestSuccess(nextStep: String) {
    // Does nothing when no view is attached.
    view?.redirectFromTreasureChest(nextStep)
  }


  private fun onOpenChestError( error: Throwable?){
    // The error itself is ignored, and the view shows a fixed string resource.
    view?.showError(R.string.open_chest_error)
  }

  /**
   * Sign out user, if the ui is already killed, then this must set [forceClose] to true, to force kill the
   * activity.
   */
  fun signOut(forceClose: Boolean) {
    // Success closes the view only when forceClose is true; an error closes it every time.
    subscribeCompletableWithRetry(signOutUseCase.logOut(getCurrentPath()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        Action { handleSignOutSuccess(forceClose) },
        Consumer { handleSignOutError(it) })
  }

  /**
   * On sign out success, close this view when [forceClose] is set
   */
  private fun handleSignOutSuccess(forceClose: Boolean) {
    if (forceClose) view?.closeView()
  }

  /**
   * On sign out error, close this view
   */
  private fun handleSignOutError(error: Throwable?) {
    view?.closeView()
  }
}

/**
 * Tags the debug log written at the start of openDeepLink.
 */
private const val INIT_PROCESS_TAG = "SPLASH_INIT_PROCESS"
