/*
 * Exposes the app's domain services, log services, DAOs and shared utilities through no-argument
 * getters, and declares no inject method; it extends BaseComponent. A caller holding this
 * interface can reach a service and the DAO for the same data side by side, as with user details.
 * Several getters match ApplicationComponent by name and return type, so a single class
 * implementing both interfaces satisfies each pair with one method. Whether a getter returns the
 * same object on repeated calls is left to the implementation.
 */
package pch.apps.pchsweeps.dagger.components

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesService
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAO
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ServerConfig

interface BaseApplicationComponent : BaseComponent {

  /**
   * Log services are split by feature (navigation, game, hub, session, daily cash, app wall,
   * splash, custom popup, exclusive sweep, wall tile, ad, slots and CalvaRa), each with its own
   * getter, so a caller can take just the logger for its feature.
   */
  fun getNavigationLogService(): NavigationLogService

  fun getRegistrationService(): RegistrationService

  fun getUserDetailsService(): UserDetailsService

  /**
   * This is one of three getters here that hand out persistence objects rather than services,
   * alongside getCloudVariablesDao and getAdsCacheCounterDao.
   */
  fun getUserDetailsDao(): UserDetailsDAO

  fun getUserAgentService(): UserAgentService

  fun getSessionService(): SessionService

  fun getGameService(): GameService

  fun getTrackMailOptInsLogService(): TrackMailOptInsLogService

  fun getTreasureChestService(): TreasureChestService

  fun getGameLogService(): GameLogService

  fun getHubLogService(): HubLogService

  fun getCarouselService(): CarouselService

  /**
   * Two app wall services sit side by side: this one from the app_wall_v2 package and
   * getAppWallService from the appwall package. They are different types, so a caller must ask for
   * the one it uses.
   */
  fun getNewAppWallService(): NewAppWallService

  fun getErrorLogService(): ErrorLogService

  fun getAppNexusParamsService(): AppNexusParamsService

  fun getQueueManagerService(): QueueManagerService

  fun getCoachingLayerService(): CoachingLayerService

  fun getPromoService(): PromoService

  fun getRewardsService(): RewardsService

  fun getSessionLogService(): SessionLogService

  /**
   * From here through getAppPref, plus getAdvertisingIdClientHelper, getTrueTime and
   * getSoundPlayer, the getters repeat ApplicationComponent's with identical return types. Keep
   * the two in step, since a return type changed in only one interface makes the pair conflict for
   * a class implementing both.
   */
  fun getServerConfig(): ServerConfig

  fun getAnalyticsManager(): AnalyticsManagerEngine

  fun getApplication(): PCHApp

  fun getResourceHandler(): ResourceHandler

  fun getMemoryInfo(): MyMemoryInfo

  fun getAppPref(): AppPref

  fun getDailyCashService(): DailyCashService

  fun getDailyCashLogService(): DailyCashLogService

  fun getAdvertisingIdClientHelper(): AdvertisingIdClientHelper

  fun getCloudVariablesDao(): CloudVariablesDao

  fun getTokenBankService(): TokenBankService

  fun getAlarmService(): AlarmService

  fun getAdsCacheCounterDao(): AdsCacheCounterDAO

  fun getAppWallService(): AppWallService

  fun getAppWallLogService(): AppWallLogService

  fun getSplashLogService(): SplashLogService

  fun getCustomPopupLogService(): CustomPopupLogService

  /**
   * The registration error handler is its own service, apart from getRegistrationService, so a
   * caller needing both asks for each separately.
   */
  fun getUserRegistrationErrorHandlerService(): UserRegistrationErrorHandlerService

  fun getExclusiveSweepLogService(): ExclusiveSweepLogService

  fun getWallTileLogService(): WallTileLogService

  fun getAdLogService() : AdLogService

  fun getUserComplianceService(): UserComplianceService

  fun getVipService(): VipService

  /**
   * MyTrueTime comes from the shared libraries package rather than this app's packages, as do
   * ResourceHandler, MyMemoryInfo and SoundPlayer.
   */
  fun getTrueTime(): MyTrueTime

  fun getTournamentService(): TournamentService

  fun getConfigLauncherService(): ConfigLauncherService

  fun getSlotMachinesService(): SlotMachinesService

  fun getSoundPlayer(): SoundPlayer

  /**
   * CalvaRaService and PreBankCalvaRaEntriesService come from the same calvara package but have
   * separate getters, so code using one does not obtain the other through this interface.
   */
  fun getCalvaRaService(): CalvaRaService

  fun getUserStatusService(): UserStatusService

  fun getSlotsLogService(): SlotsLogService

  fun getPreBankCalvaRaEntriesService(): PreBankCalvaRaEntriesService

  fun getCalvaRaLogService(): CalvaRaLogService

  fun getAppDataService(): AppDataService

}
