/*
 * Builds a MainActivityPresenterImpl on demand by resolving each of the presenter's dependencies
 * from its own javax.inject.Provider and passing the results to the presenter's constructor. The
 * class holds one Provider per dependency, and its single get() method turns all 48 of them into
 * concrete values before making the constructor call. There is no caching here: every call to
 * get() asks every provider again and returns a freshly constructed presenter. Whether the
 * resolved dependencies are shared between presenters depends on how each Provider is bound.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberCloseUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberShownUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SignOutUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.MissionEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.ClearQueueUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.OnPromoLinkDetectedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.AbruptEndGameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteGameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusPromoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.TrackMailOptInsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPubDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelper
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelper

/**
 * Implements Provider<MainActivityPresenterImpl>, so callers can hold this factory and defer
 * building the presenter until get() is invoked. The module property is stored alongside the
 * providers, but the get() shown here builds the presenter directly and never reads it. Adding a
 * dependency to the presenter means adding a matching Provider property here, resolving it in
 * get(), and passing it in the constructor call.
 */
class PresentersModule_ProvideMainActivityPresenterFactory(
        val module: PresentersModule,
        val appPref: Provider<AppPref>,
        val sessionService: Provider<SessionService>,
        val signOutUseCase: Provider<SignOutUseCase>,
        val appDataService: Provider<AppDataService>,
        val actionPathHelper: Provider<ActionPathHelper>,
        val promoService: Provider<PromoService>,
        val adAppLovinMAXInterstitialHelper: Provider<AdAppLovinMAXInterstitialHelper>,
        val adAppLovinMAXRewardedVideoHelper: Provider<AdAppLovinMAXRewardedVideoHelper>,
        val enqueueAllUseCase: Provider<EnqueueAllUseCase>,
        val clearQueueUseCase: Provider<ClearQueueUseCase>,
        val abruptEndGameUseCase: Provider<AbruptEndGameUseCase>,
        val showAdPreferenceUseCase: Provider<ShowAdPreferenceUseCase>,
        val completeGameUseCase: Provider<CompleteGameUseCase>,
        val vipService: Provider<VipService>,
        val verifyEmailUseCase: Provider<VerifyEmailUseCase>,
        val registrationEventsUseCase: Provider<RegistrationEventsUseCase>,
        val setFirstTimeDateRegistrationTypeUseCase: Provider<SetFirstTimeDateRegistrationTypeUseCase>,
        val onPromoLinkDetectedUseCase: Provider<OnPromoLinkDetectedUseCase>,
        val validatePromoActivityUseCase: Provider<ValidatePromoActivityUseCase>,
        val showTreasureChestUseCase: Provider<ShowTreasureChestUseCase>,
        val trackHeaderViewClickUseCase: Provider<TrackHeaderViewClickUseCase>,
        val missionEventsUseCase: Provider<MissionEventsUseCase>,
        val trackUserSessionEventUseCase: Provider<TrackUserSessionEventUseCase>,
        val trackSessionPopUpUseCase: Provider<TrackSessionPopUpUseCase>,
        val logAdFailOverEventUseCase: Provider<LogAdFailOverEventUseCase>,
        val logAdDismissedUseCase: Provider<LogAdDismissedUseCase>,
        val logAdStartUseCase: Provider<LogAdStartUseCase>,
        val trackWallTileUseCase: Provider<TrackWallTileUseCase>,
        val errorEventUseCase: Provider<ErrorEventUseCase>,
        val exclusiveSweepEventsUseCase: Provider<ExclusiveSweepEventsUseCase>,
        val trackMixPanelStartedUseCase: Provider<TrackMixPanelStartedUseCase>,
        val getPromoUseCase: Provider<GetPromoUseCase>,
        val trackMailOptInsUseCase: Provider<TrackMailOptInsUseCase>,
        val trackUserVisitUseCase: Provider<TrackUserVisitUseCase>,
        val interstitialAdsPreLoadCheckUseCase: Provider<InterstitialAdsPreLoadCheckUseCase>,
        val getBlockedUserRedirectURLUseCase: Provider<GetBlockedUserRedirectURLUseCase>,
        val logForbiddenUserDialogShown: Provider<LogForbiddenUserDialogShown>,
        val appWallFyberShownUseCase: Provider<AppWallFyberShownUseCase>,
        val appWallFyberCloseUseCase: Provider<AppWallFyberCloseUseCase>,
        val trackReturningUserUseCase: Provider<TrackReturningUserUseCase>,
        val initAppsFlyerUseCase: Provider<InitAppsFlyerUseCase>,
        val storeSellUserDataFlagUseCase: Provider<StoreSellUserDataFlagUseCase>,
        val getPubDataUseCase: Provider<GetPubDataUseCase>,
        val getCurrentTimeStampUseCase: Provider<GetCurrentTimeStampUseCase>,
        val notifyPrivacyManagerUpdateUseCase: Provider<NotifyPrivacyManagerUpdateUseCase>,
        val syncComplianceInfoUseCase: Provider<SyncComplianceInfoUseCase>,
        val getPendingGuestSellUserDataFlagUseCase: Provider<GetPendingGuestSellUserDataFlagUseCase>,
        val calvaRaCheckBonusPromoUseCase: Provider<CalvaRaCheckBonusPromoUseCase>)
    : Provider<MainActivityPresenterImpl> {

    // Returns a new presenter on each call. It makes 48 Provider.get() calls, one per property
    // after module, and then one constructor call. If any provider throws, the exception
    // propagates out of this method and no presenter is returned. The values resolved before the
    // failure are only locals, so they are simply dropped.
    override fun get(): MainActivityPresenterImpl {
        // Dependencies are resolved in declaration order before the presenter is built
        val appPref = this.appPref.get()
        // Each local val here shadows the property of the same name, which is why the right-hand
        // side uses this. to reach the Provider. From this point in the method, a bare name like
        // appPref or sessionService refers to the resolved instance, not to its Provider.
        val sessionService = this.sessionService.get()
        val signOutUseCase = this.signOutUseCase.get()
        val appDataService = this.appDataService.get()
        val actionPathHelper = this.actionPathHelper.get()
        val promoService = this.promoService.get()
        // Both ad helper providers are resolved early, but their values are the last two arguments
        // of the constructor call. The order of resolution and the order of arguments are
        // independent of each other.
        val adAppLovinMAXInterstitialHelper = this.adAppLovinMAXInterstitialHelper.get()
        val adAppLovinMAXRewardedVideoHelper = this.adAppLovinMAXRewardedVideoHelper.get()
        // The queue use cases are resolved as enqueue then clear. The constructor takes them in
        // the reverse order, clearQueueUseCase before enqueueAllUseCase, so argument positions
        // must follow the constructor and not the order of these lines.
        val enqueueAllUseCase = this.enqueueAllUseCase.get()
        val clearQueueUseCase = this.clearQueueUseCase.get()
        val abruptEndGameUseCase = this.abruptEndGameUseCase.get()
        val showAdPreferenceUseCase = this.showAdPreferenceUseCase.get()
        // Game completion and abrupt end are resolved apart here, but they sit next to each other
        // in the constructor call, abruptEndGameUseCase first.
        val completeGameUseCase = this.completeGameUseCase.get()
        val vipService = this.vipService.get()
        val verifyEmailUseCase = this.verifyEmailUseCase.get()
        val registrationEventsUseCase = this.registrationEventsUseCase.get()
        val setFirstTimeDateRegistrationTypeUseCase = this.setFirstTimeDateRegistrationTypeUseCase.get()
        // The two deeplink use cases resolved here are passed together with getPromoUseCase in the
        // constructor call, in the order getPromo, onPromoLinkDetected, validatePromoActivity.
        val onPromoLinkDetectedUseCase = this.onPromoLinkDetectedUseCase.get()
        val validatePromoActivityUseCase = this.validatePromoActivityUseCase.get()
        val showTreasureChestUseCase = this.showTreasureChestUseCase.get()
        val trackHeaderViewClickUseCase = this.trackHeaderViewClickUseCase.get()
        val missionEventsUseCase = this.missionEventsUseCase.get()
        val trackUserSessionEventUseCase = this.trackUserSessionEventUseCase.get()
        val trackSessionPopUpUseCase = this.trackSessionPopUpUseCase.get()
        // The three ad logging use cases are resolved as fail-over, dismissed, start. They are
        // passed as dismissed, fail-over, start, right after interstitialAdsPreLoadCheckUseCase.
        val logAdFailOverEventUseCase = this.logAdFailOverEventUseCase.get()
        val logAdDismissedUseCase = this.logAdDismissedUseCase.get()
        val logAdStartUseCase = this.logAdStartUseCase.get()
        val trackWallTileUseCase = this.trackWallTileUseCase.get()
        val errorEventUseCase = this.errorEventUseCase.get()
        val exclusiveSweepEventsUseCase = this.exclusiveSweepEventsUseCase.get()
        val trackMixPanelStartedUseCase = this.trackMixPanelStartedUseCase.get()
        val getPromoUseCase = this.getPromoUseCase.get()
        val trackMailOptInsUseCase = this.trackMailOptInsUseCase.get()
        val trackUserVisitUseCase = this.trackUserVisitUseCase.get()
        // The interstitial preload check is resolved late but is the fifth constructor argument,
        // directly after vipService.
        val interstitialAdsPreLoadCheckUseCase = this.interstitialAdsPreLoadCheckUseCase.get()
        val getBlockedUserRedirectURLUseCase = this.getBlockedUserRedirectURLUseCase.get()
        val logForbiddenUserDialogShown = this.logForbiddenUserDialogShown.get()
        // The shown and close use cases are resolved in that order, but the constructor call
        // passes close before shown.
        val appWallFyberShownUseCase = this.appWallFyberShownUseCase.get()
        val appWallFyberCloseUseCase = this.appWallFyberCloseUseCase.get()
        val trackReturningUserUseCase = this.trackReturningUserUseCase.get()
        val initAppsFlyerUseCase = this.initAppsFlyerUseCase.get()
        // The do-not-sell group is resolved here in a different order from how it is passed. The
        // constructor call lists getPendingGuestSellUserDataFlag, getPubData,
        // notifyPrivacyManagerUpdate, storeSellUserDataFlag and syncComplianceInfo alphabetically,
        // followed by getCurrentTimeStamp.
        val storeSellUserDataFlagUseCase = this.storeSellUserDataFlagUseCase.get()
        val getPubDataUseCase = this.getPubDataUseCase.get()
        val getCurrentTimeStampUseCase = this.getCurrentTimeStampUseCase.get()
        val notifyPrivacyManagerUpdateUseCase = this.notifyPrivacyManagerUpdateUseCase.get()
        val syncComplianceInfoUseCase = this.syncComplianceInfoUseCase.get()
        val getPendingGuestSellUserDataFlagUseCase = this.getPendingGuestSellUserDataFlagUseCase.get()
        // This is the last provider resolved, yet its value is the 27th constructor argument,
        // placed between completeGameUseCase and showAdPreferenceUseCase.
        val calvaRaCheckBonusPromoUseCase = this.calvaRaCheckBonusPromoUseCase.get()
        // Arguments are positional, so this list must match MainActivityPresenterImpl's parameter
        // order exactly. Every dependency type here is distinct, so putting an argument in the
        // wrong slot fails to compile rather than silently swapping two values. The call passes 48
        // arguments, one for each local resolved above, and none is passed twice.
        return MainActivityPresenterImpl(
                appDataService, sessionService, promoService,
                vipService, interstitialAdsPreLoadCheckUseCase,
                logAdDismissedUseCase,
                logAdFailOverEventUseCase,
                logAdStartUseCase,
                appWallFyberCloseUseCase,
                appWallFyberShownUseCase,
                getBlockedUserRedirectURLUseCase,
                logForbiddenUserDialogShown,
                registrationEventsUseCase,
                signOutUseCase,
                verifyEmailUseCase,
                missionEventsUseCase,
                setFirstTimeDateRegistrationTypeUseCase,
                clearQueueUseCase,
                enqueueAllUseCase,
                errorEventUseCase,
                getPromoUseCase,
                onPromoLinkDetectedUseCase,
                validatePromoActivityUseCase,
                exclusiveSweepEventsUseCase,
                abruptEndGameUseCase,
                completeGameUseCase,
                calvaRaCheckBonusPromoUseCase,
                showAdPreferenceUseCase,
                trackMailOptInsUseCase,
                initAppsFlyerUseCase,
                trackMixPanelStartedUseCase,
                trackSessionPopUpUseCase,
                trackUserSessionEventUseCase,
                trackUserVisitUseCase,
                getPendingGuestSellUserDataFlagUseCase,
                getPubDataUseCase,
                notifyPrivacyManagerUpdateUseCase,
                storeSellUserDataFlagUseCase,
                syncComplianceInfoUseCase,
                getCurrentTimeStampUseCase,
                trackHeaderViewClickUseCase,
                trackReturningUserUseCase,
                trackWallTileUseCase,
                showTreasureChestUseCase,
                actionPathHelper, appPref,
                adAppLovinMAXInterstitialHelper,
                adAppLovinMAXRewardedVideoHelper
        )
    }
}
