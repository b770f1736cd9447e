/*
 * Tells Dagger how to build the domain-layer services. Each @Provides method takes its
 * collaborators as parameters and returns a new implementation behind the service interface, so
 * callers depend only on the interface. Dagger fills those parameters from other bindings,
 * including bindings made here: the coaching layer service takes the app data and carousel
 * services that this module also provides. None of the methods carries a scope annotation, so each
 * request runs the method again and yields a fresh instance. The matching factory classes hold a
 * module instance and call these methods from get().
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.Module
import dagger.Provides
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmServiceImpl
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAO
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.appwall.AppWallDao
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.config_launcher.ConfigLauncherDAO
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAO
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAO
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache
import pch.apps.pchsweeps.persistence.game.GameDAO
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.persistence.timer.AlarmDao
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AppPref

/**
 * Holds no fields, so one instance can serve every factory that calls into it. Each method is a
 * plain function of its arguments.
 */
@Module
class DomainModule {

    /**
     * Builds the ad log service from the analytics engine, the time source and the promo DAO. All
     * log services in this module take these same three inputs, passed in the same order.
     */
    @Provides
    fun provideAdLogService(
        analyticsManager: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): AdLogService =
        AdLogServiceImpl(analyticsManager, myTrueTime, promoDAO)

    /**
     * Wraps the alarm DAO in the alarm service; the DAO is its only input.
     */
    @Provides
    fun provideAlarmService(
        alarmDao: AlarmDao
    ): AlarmService = AlarmServiceImpl(alarmDao)

    /**
     * Takes the widest set of inputs in the module: app load state, preferences, several DAOs and
     * the session service. Arguments are passed by position, so this list must follow the order of
     * the AppDataServiceImpl constructor if that constructor changes.
     */
    @Provides
    fun provideAppDataService(
        appLoadManager: AppLoadManager,
        appPref: AppPref,
        midTierTwoDAO: MidTierTwoDAO,
        appDataDAO: AppDataDAO,
        tournamentDao: TournamentDao,
        sessionService: SessionService,
        contentPathDataDAO: ContentPathDataDAO,
        carouselDAO: CarouselDAO
    ): AppDataService = AppDataServiceImpl(
        appLoadManager,
        appPref,
        midTierTwoDAO,
        appDataDAO,
        tournamentDao,
        sessionService,
        contentPathDataDAO,
        carouselDAO
    )

    /**
     * Builds the ad parameter service over its DAO alone.
     */
    @Provides
    fun provideAppNexusParamsService(
        appNexusParamsDAO: AppNexusParamsDAO
    ): AppNexusParamsService = AppNexusParamsServiceImpl(appNexusParamsDAO)

    /**
     * Same shape as the ad log service: analytics engine, time source and promo DAO, in that
     * order.
     */
    @Provides
    fun provideAppWallLogService(
        analyticsManagerEngine: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): AppWallLogService =
        AppWallLogServiceImpl(analyticsManagerEngine, myTrueTime, promoDAO)

    /**
     * The only service here that receives the application object itself. It also takes the app
     * wall DAO and the advertising ID helper.
     */
    @Provides
    fun provideAppWallService(
        application: PCHApp,
        appWallDao: AppWallDao,
        advertisingIdClientHelper: AdvertisingIdClientHelper
    ): AppWallService = AppWallServiceImpl(application, appWallDao, advertisingIdClientHelper)

    /**
     * Combines the carousel, treasure chest and app config DAOs. The carousel DAO type is also
     * passed to the app data service, but each call receives whatever instance Dagger supplies for
     * that binding at the time.
     */
    @Provides
    fun provideCarouselService(
        carouselDAO: CarouselDAO,
        treasureChestDao: TreasureChestDao,
        appDataConfigDAO: AppDataConfigDAO
    ): CarouselService =
        CarouselServiceImpl(carouselDAO, treasureChestDao, appDataConfigDAO)

    /**
     * Depends on two services built in this module, the app data and carousel services, plus the
     * session service and preferences. Dagger must be able to build those two first, and because
     * their methods here are unscoped, each call can receive newly built instances of them.
     */
    @Provides
    fun provideCoachingLayerService(
        appDataService: AppDataService,
        sessionService: SessionService,
        carouselService: CarouselService,
        appPref: AppPref
    ): CoachingLayerService =
        CoachingLayerServiceImpl(appDataService, sessionService, carouselService, appPref)

    /**
     * Pairs the config launcher DAO with the exception cache.
     */
    @Provides
    fun provideConfigLauncherService(
        configLauncherDAO: ConfigLauncherDAO,
        exceptionCache: ExceptionCache
    ): ConfigLauncherService = ConfigLauncherServiceImpl(configLauncherDAO, exceptionCache)

    /**
     * Custom popup logging takes the same three inputs as the other log services.
     */
    @Provides
    fun provideCustomPopupLogService(
        analyticsManager: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): CustomPopupLogService =
        CustomPopupLogServiceImpl(analyticsManager, myTrueTime, promoDAO)

    /**
     * Daily cash logging is again built from the analytics engine, the time source and the promo
     * DAO.
     */
    @Provides
    fun provideDailyCashLogService(
        analyticsManagerEngine: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): DailyCashLogService =
        DailyCashLogServiceImpl(analyticsManagerEngine, myTrueTime, promoDAO)

    /**
     * Unlike the daily cash log service, this one takes the daily cash, game and app config DAOs
     * with the time source, and has no analytics engine.
     */
    @Provides
    fun provideDailyCashService(
        myTrueTime: MyTrueTime,
        daoDailyCash: DailyCashDAO,
        daoGame: GameDAO,
        appDataConfigDAO: AppDataConfigDAO
    ): DailyCashService = DailyCashServiceImpl(myTrueTime, daoDailyCash, daoGame, appDataConfigDAO)

    /**
     * Binds ErrorLogService, so requests for that interface are served here whatever the method is
     * called. Its inputs match the other log services.
     */
    @Provides
    fun provideDebugLogService(
        analyticsManager: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): ErrorLogService =
        ErrorLogServiceImpl(analyticsManager, myTrueTime, promoDAO)

    /**
     * Exclusive sweep logging uses the same three inputs as the other log services.
     */
    @Provides
    fun provideExclusiveSweepLogService(
        analyticsManager: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
    ): ExclusiveSweepLogService =
        ExclusiveSweepLogServiceImpl(analyticsManager, myTrueTime, promoDAO)
}
