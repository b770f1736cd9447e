/*
 * Builds the network, persistence and domain graph on top of an existing ApplicationComponent and
 * exposes services, some DAOs and the parent's shared objects through BaseApplicationComponent
 * getters. Builder defaults the three modules, requires the parent and passes all four to
 * BaseApplicationComponentImpl, whose initialize wires factories into providers without creating
 * any bound object. Parent-owned objects reach the factories through small adapter providers that
 * call a parent getter on each get(), while this component's own bindings are built once on first
 * request. A first request flows from a service down through DAOs, API interfaces, Retrofit
 * instances and OkHttp clients to the parent's prefs, Gson and time.
 */
package pch.apps.pchsweeps.dagger.components;

import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.modules.DomainModule;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAdLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAlarmServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAppDataServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAppNexusParamsServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAppWallLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideAppWallServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideCalvaRaLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideCalvaRaServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideCarouselServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideCoachingLayerServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideConfigLauncherServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideCustomPopupLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideDailyCashLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideDailyCashServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideDebugLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideExclusiveSweepLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideGameLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideGameServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideHubLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideNavigationLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideNewAppWallServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvidePreBankCalvaRaEntriesServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvidePromoSystemServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideQueueManagerFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideRegistrationServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideRewardsServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideSessionLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideSessionServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideSlotMachinesServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideSlotsLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideSplashLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideTokenBankServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideTokenServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideTournamentServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideTrackMailOptInsLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideTreasureChestServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideUserAgentServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideUserComplianceServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideUserDetailsServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideUserStatusServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideVipServiceFactory;
import pch.apps.pchsweeps.dagger.modules.DomainModule_ProvideWallTileLogServiceFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAppConfigAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAppNexusParamsAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAppServicesAssetsFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAppServicesAuthAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideBostonAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideBostonBackendEndpointFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideCalvaRaAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideDailyCashAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideDeviceAnalyzerAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideEmailAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideEmailEventsAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideGameAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideGenericWebClientFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideGenericWebClientOkHttpOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideLiquidAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideLiquidRetrofitFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideLiveFeedAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideLoginAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideMidTier2AuthAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideNewAppWallAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvidePartnerAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvidePasswordAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRegistrationAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideResponseCacheFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRetrofitAppServiceFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRetrofitAuthAppServiceFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRetrofitMidTier2AuthFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRetrofitMidTier2Factory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRetrofitPromoFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideRewardsAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideSegmentationAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideSlotsAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideTokenBankAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideTournamentAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideTreasureChestAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideUserAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideUserStatusAPIFactory;
import pch.apps.pchsweeps.dagger.modules.NetworkModule_ProvideVIPAPIFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAdsCacheCounterDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAlarmDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAppDataConfigDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAppDataDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAppNexusParamsDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAppWallDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideAuthenticateDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideCalvaRaDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideCarouselDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideCloudVariablesDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideConfigLauncherDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideContentPathDataDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideCredentialDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideDailyCashDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideDeviceDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideEmailEventsDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideGameDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideMidTierTwoDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideNewAppWallDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvidePreBankCalvaRaEntriesDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvidePromoDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvidePromoWSFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideRegistrationDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideRewardsDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideSlotMachinesDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideStorageDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideTokenBankDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideTokenDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideTournamentDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideTreasureChestDaoFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideUserAgentDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideUserComplianceDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideUserDetailsDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideUserStatusDAOFactory;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule_ProvideVipDAOFactory;
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService;
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine;
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService;
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService;
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService;
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService;
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService;
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService;
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService;
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService;
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService;
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService;
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService;
import pch.apps.pchsweeps.mvp.domain.services.game.GameService;
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogService;
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService;
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService;
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesService;
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService;
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService;
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService;
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService;
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService;
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService;
import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusService;
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager;
import pch.apps.pchsweeps.persistence.LiquidAPI;
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAO;
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAO;
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO;
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO;
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAO;
import pch.apps.pchsweeps.persistence.appwall.AppWallDao;
import pch.apps.pchsweeps.persistence.appwall.PartnerAPI;
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO;
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO;
import pch.apps.pchsweeps.persistence.authentication.LoginAPI;
import pch.apps.pchsweeps.persistence.authentication.MidTierTwoAuthAPI;
import pch.apps.pchsweeps.persistence.authentication.PasswordAPI;
import pch.apps.pchsweeps.persistence.authentication.RegistrationAPI;
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO;
import pch.apps.pchsweeps.persistence.authentication.TokenDAO;
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAO;
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAO;
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO;
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao;
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO;
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAO;
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache;
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAO;
import pch.apps.pchsweeps.persistence.game.GameAPI;
import pch.apps.pchsweeps.persistence.game.GameDAO;
import pch.apps.pchsweeps.persistence.local.StorageDao;
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDAO;
import pch.apps.pchsweeps.persistence.network.GenericWebClient;
import pch.apps.pchsweeps.persistence.promo.PromoDAO;
import pch.apps.pchsweeps.persistence.rewards.RewardsDAO;
import pch.apps.pchsweeps.persistence.slotgames.SlotMachinesDao;
import pch.apps.pchsweeps.persistence.slotgames.SlotsAPI;
import pch.apps.pchsweeps.persistence.timer.AlarmDao;
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAO;
import pch.apps.pchsweeps.persistence.tournament.TournamentAPI;
import pch.apps.pchsweeps.persistence.tournament.TournamentDao;
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao;
import pch.apps.pchsweeps.persistence.user_agent.UserAgentDAO;
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO;
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAO;
import pch.apps.pchsweeps.persistence.vip.UserAPI;
import pch.apps.pchsweeps.persistence.vip.VipDAO;
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper;
import pch.apps.pchsweeps.utils.AppPref;
import pch.apps.pchsweeps.utils.ResponseCache;
import pch.apps.pchsweeps.utils.ServerConfig;
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent;
import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger component for [BaseApplicationComponent]: network, persistence and domain bindings on
 * top of the ApplicationComponent it depends on.
 */
public final class DaggerBaseApplicationComponent {
  /**
   * Never instantiated. builder() is the only entry point.
   */
  private DaggerBaseApplicationComponent() {
  }

  /**
   * Each call returns an independent Builder. Components built from different builders share only
   * what they forward to a common parent, and every binding owned here is created separately per
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The three module fields may stay null, in which case build() fills them with no-argument
     * instances.
     */
    public NetworkModule networkModule;

    public PersistenceModule persistenceModule;

    public DomainModule domainModule;

    /**
     * Must be non-null by the time build() runs. It becomes the target of every adapter provider
     * and direct getter.
     */
    public ApplicationComponent applicationComponent;

    /**
     * checkNotNull throws NullPointerException on null, so a null field here can only mean the
     * module was never passed. Returns this for chaining, and a later call overwrites an earlier
     * one.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null check and chaining as networkModule(...).
     */
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * Same null check and chaining. The default DomainModule is used when this is never called.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Same null check, but there is no fallback: build() throws if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Modules left unset default to new instances. The parent component has no default and must be
     * set before build is called.
     */
    public final BaseApplicationComponent build() {
      // Defaults are stored back into the builder, so building twice from one builder reuses these
      // module objects while still creating a new component with new singletons.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Rejects a missing parent component here, before the implementation dereferences it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new BaseApplicationComponentImpl(networkModule, persistenceModule, domainModule, applicationComponent);
    }
  }

  /**
   * Component implementation that wires the network, persistence and domain modules on top of a
   * parent ApplicationComponent. Objects the parent already owns, such as AppPref, Gson, the
   * application and the true-time source, are never rebuilt here; every request for them is
   * forwarded to the parent.
   */
  private static final class BaseApplicationComponentImpl implements BaseApplicationComponent {
    /**
     * The parent component that the forwarding providers and the direct getters read from. It is set
     * once in the constructor and never replaced.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * AppPref adapter, assigned first in initialize. It reaches all four OkHttp client factories
     * and many DAOs and services.
     */
    public Provider<AppPref> provideAppPrefProvider;

    /**
     * Adapter for the parent's application, used by the response cache, storage DAO and app wall
     * service factories.
     */
    public Provider<PCHApp> provideApplicationContextProvider;

    /**
     * Scoped cache shared by the auth, MidTier2, generic and app-services OkHttp clients. It is
     * also shared by the MidTier DAO and the authenticate, user details, VIP and rewards DAOs.
     */
    public Provider<ResponseCache> provideResponseCacheProvider;

    /**
     * Client without a token service input. It backs the two auth Retrofit instances whose APIs
     * the token DAO uses.
     */
    public Provider<OkHttpClient> provideAuthOkHttpClientProvider;

    public Provider<Gson> provideGsonProvider;

    /**
     * One converter factory, reused by every Retrofit instance and by the generic web client.
     */
    public Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * The token DAO is this API's only consumer.
     */
    public Provider<MidTierTwoAuthAPI> provideMidTier2AuthAPIProvider;

    /**
     * Token DAO shared by the token service and by the session and registration services.
     */
    public Provider<TokenDAO> provideTokenDAOProvider;

    public Provider<CredentialDAO> provideCredentialDAOProvider;

    public Provider<MyTrueTime> provideTrueTimeProvider;

    /**
     * One TokenService instance is handed to both token-aware clients: the MidTier2 client and the
     * app-services client.
     */
    public Provider<TokenService> provideTokenServiceProvider;

    /**
     * Token-aware client behind the main MidTier2 Retrofit and the promo Retrofit.
     */
    public Provider<OkHttpClient> provideMidTier2OKHttpClientProvider;

    public Provider<Retrofit> provideRetrofitMidTier2Provider;

    public Provider<GameAPI> provideGameAPIProvider;

    /**
     * Fed from prefs and Gson only. It is an input to the MidTier, game and tournament DAOs and to
     * the session and app data services.
     */
    public Provider<AppDataDAO> provideAppDataDAOProvider;

    public Provider<MidTierTwoDAO> provideMidTierTwoDAOProvider;

    public Provider<PasswordAPI> providePasswordAPIProvider;

    public Provider<LoginAPI> provideLoginAPIProvider;

    public Provider<RegistrationAPI> provideRegistrationAPIProvider;

    public Provider<AdPersonalDataConsent> provideAdPersonalDataConsentProvider;

    /**
     * Read by the session service and the mail opt-in log service.
     */
    public Provider<AuthenticateDAO> provideAuthenticateDAOProvider;

    public Provider<GameDAO> provideGameDAOProvider;

    /**
     * Taken by the session service, the promo service and every log service.
     */
    public Provider<PromoDAO> providePromoDAOProvider;

    public Provider<TokenBankDAO> provideTokenBankDAOProvider;

    public Provider<UserDetailsDAO> provideUserDetailsDAOProvider;

    public Provider<OkHttpClient> provideGenericWebClientOkHttpOkHttpClientProvider;

    /**
     * Generic web client over the non-token OkHttp client. Seven DAO factories take it, from slot
     * machines to CalvaRa.
     */
    public Provider<GenericWebClient> provideGenericWebClientProvider;

    public Provider<SlotsAPI> provideSlotsAPIProvider;

    public Provider<SlotMachinesDao> provideSlotMachinesDaoProvider;

    public Provider<TournamentAPI> provideTournamentAPIProvider;

    public Provider<TournamentDao> provideTournamentDaoProvider;

    public Provider<Retrofit> provideRetrofitAppServiceProvider;

    public Provider<VipDAO> provideVipDAOProvider;

    public Provider<RewardsDAO> provideRewardsDAOProvider;

    public Provider<ContentPathDataDAO> provideContentPathDataDAOProvider;

    public Provider<CarouselDAO> provideCarouselDAOProvider;

    public Provider<PartnerAPI> providePartnerAPIProvider;

    public Provider<AppWallDao> provideAppWallDaoProvider;

    public Provider<UserAPI> provideUserAPIProvider;

    public Provider<RegistrationDAO> provideRegistrationDAOProvider;

    public Provider<AdsCacheCounterDAO> provideAdsCacheCounterDAOProvider;

    public Provider<NewAppWallDAO> provideNewAppWallDAOProvider;

    public Provider<DailyCashDAO> provideDailyCashDAOProvider;

    public Provider<AlarmDao> provideAlarmDaoProvider;

    public Provider<UserAgentDAO> provideUserAgentDAOProvider;

    public Provider<UserStatusDAO> provideUserStatusDAOProvider;

    public Provider<LiquidAPI> provideLiquidAPIProvider;

    public Provider<AppNexusParamsDAO> provideAppNexusParamsDAOProvider;

    public Provider<UserComplianceDAO> provideUserComplianceDAOProvider;

    /**
     * Needs the application context, prefs and the generic web client. Only the slot machines
     * service reads it.
     */
    public Provider<StorageDao> provideStorageDaoProvider;

    public Provider<CloudVariablesDao> provideCloudVariablesDaoProvider;

    public Provider<TreasureChestDao> provideTreasureChestDaoProvider;

    public Provider<AppDataConfigDAO> provideAppDataConfigDAOProvider;

    public Provider<CalvaRaDAO> provideCalvaRaDAOProvider;

    public Provider<PreBankCalvaRaEntriesDAO> providePreBankCalvaRaEntriesDAOProvider;

    /**
     * Analytics adapter. The session, user details and rewards services and every log service read
     * through it.
     */
    public Provider<AnalyticsManagerEngine> provideAnalyticsManagerProvider;

    public Provider<SessionService> provideSessionServiceProvider;

    public Provider<AppLoadManager> provideAppLoadManagerProvider;

    public Provider<AppDataService> provideAppDataServiceProvider;

    public Provider<TokenBankService> provideTokenBankServiceProvider;

    public Provider<GameService> provideGameServiceProvider;

    public Provider<AppWallService> provideAppWallServiceProvider;

    public Provider<PromoService> providePromoSystemServiceProvider;

    public Provider<UserDetailsService> provideUserDetailsServiceProvider;

    public Provider<SlotMachinesService> provideSlotMachinesServiceProvider;

    public Provider<TournamentService> provideTournamentServiceProvider;

    public Provider<VipService> provideVipServiceProvider;

    public Provider<QueueManagerService> provideQueueManagerProvider;

    public Provider<SessionLogService> provideSessionLogServiceProvider;

    public Provider<AdLogService> provideAdLogServiceProvider;

    public Provider<HubLogService> provideHubLogServiceProvider;

    public Provider<NavigationLogService> provideNavigationLogServiceProvider;

    public Provider<TrackMailOptInsLogService> provideTrackMailOptInsLogServiceProvider;

    public Provider<SlotsLogService> provideSlotsLogServiceProvider;

    public Provider<GameLogService> provideGameLogServiceProvider;

    public Provider<WallTileLogService> provideWallTileLogServiceProvider;

    public Provider<SplashLogService> provideSplashLogServiceProvider;

    public Provider<RewardsService> provideRewardsServiceProvider;

    public Provider<CarouselService> provideCarouselServiceProvider;

    public Provider<ConfigLauncherService> provideConfigLauncherServiceProvider;

    public Provider<RegistrationService> provideRegistrationServiceProvider;

    public Provider<UserRegistrationErrorHandlerService> provideUserRegistrationErrorHandlerServiceProvider;

    public Provider<CoachingLayerService> provideCoachingLayerServiceProvider;

    public Provider<TreasureChestService> provideTreasureChestServiceProvider;

    public Provider<CustomPopupLogService> provideCustomPopupLogServiceProvider;

    public Provider<ErrorLogService> provideErrorLogServiceProvider;

    public Provider<ExclusiveSweepLogService> provideExclusiveSweepLogServiceProvider;

    public Provider<NewAppWallService> provideNewAppWallServiceProvider;

    public Provider<AppWallLogService> provideAppWallLogServiceProvider;

    public Provider<DailyCashService> provideDailyCashServiceProvider;

    public Provider<DailyCashLogService> provideDailyCashLogServiceProvider;

    public Provider<AlarmService> provideAlarmServiceProvider;

    public Provider<UserAgentService> provideUserAgentServiceProvider;

    public Provider<AppNexusParamsService> provideAppNexusParamsServiceProvider;

    public Provider<UserStatusService> provideUserStatusServiceProvider;

    public Provider<UserComplianceService> provideUserComplianceServiceProvider;

    public Provider<CalvaRaService> provideCalvaRaServiceProvider;

    public Provider<PreBankCalvaRaEntriesService> providePreBankCalvaRaEntriesServiceProvider;

    public Provider<CalvaRaLogService> provideCalvaRaLogServiceProvider;

    /**
     * The three modules and the parent must all be non-null. The builder supplies default modules
     * and checks the parent before calling this constructor.
     */
    public BaseApplicationComponentImpl(NetworkModule networkModuleParam,
        PersistenceModule persistenceModuleParam, DomainModule domainModuleParam,
        ApplicationComponent applicationComponentParam) {
      // The parent is stored before initialize runs, so the getters that forward to it never see an
      // unset field.
      this.applicationComponent = applicationComponentParam;
      initialize(networkModuleParam, persistenceModuleParam, domainModuleParam, applicationComponentParam);
    }

    /**
     * Builds every provider in dependency order. Each factory receives providers that were assigned
     * earlier in this method, so moving a line above one of its inputs would pass in a null
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final PersistenceModule persistenceModuleParam, final DomainModule domainModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // AppPref comes from the parent and is not cached here. The parent decides whether repeated
      // calls return the same instance.
      this.provideAppPrefProvider = new AppPrefProvider(applicationComponentParam);

      // Assigned second because the response cache factory, the next binding, takes it.
      this.provideApplicationContextProvider = new ApplicationProvider(applicationComponentParam);

      // Wrapping in DoubleCheck makes this provider return one shared instance for the component's
      // lifetime. The same applies to every DoubleCheck line below.
      this.provideResponseCacheProvider = DoubleCheck.provider(new NetworkModule_ProvideResponseCacheFactory(networkModuleParam, provideApplicationContextProvider));

      // The auth client is built from preferences and the response cache. It has no token service
      // input, so requests made through it are not routed through TokenService.
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, provideAppPrefProvider, provideResponseCacheProvider));

      // Gson is forwarded rather than built here, so converters and DAOs use whatever object the
      // parent's getGson() returns.
      this.provideGsonProvider = new GsonProvider(applicationComponentParam);

      // Scoped, so the converter is created once, on the first request from any Retrofit factory
      // below.
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, provideGsonProvider));

      // Kept as a local because only the MidTier2 auth API reads it.
      Provider retrofitMidTier2AuthProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitMidTier2AuthFactory(networkModuleParam, provideAuthOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // Built from the MidTier2 auth Retrofit. It is kept as a field, though only the token DAO
      // factory reads it.
      this.provideMidTier2AuthAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideMidTier2AuthAPIFactory(networkModuleParam, retrofitMidTier2AuthProvider));

      // A second Retrofit on the same auth client, feeding only the app-services auth API below.
      Provider retrofitAuthAppServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitAuthAppServiceFactory(networkModuleParam, provideAuthOkHttpClientProvider, provideGsonConverterFactoryProvider));

      Provider appServicesAuthAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideAppServicesAuthAPIFactory(networkModuleParam, retrofitAuthAppServiceProvider));

      // The token DAO depends on both auth APIs. Those APIs use the auth client, not a token-aware
      // client, which keeps token refresh from needing the token service that this DAO feeds.
      this.provideTokenDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideTokenDAOFactory(persistenceModuleParam, provideAppPrefProvider, provideMidTier2AuthAPIProvider, appServicesAuthAPIProvider, provideGsonProvider));

      // Credential DAO needs only prefs. It must precede the token service and the session
      // service, which both take it.
      this.provideCredentialDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideCredentialDAOFactory(persistenceModuleParam, provideAppPrefProvider));

      // True time is forwarded from the parent. It is assigned here because the token service is
      // the first factory that needs it.
      this.provideTrueTimeProvider = new MyTrueTimeProvider(applicationComponentParam);

      // TokenService must exist before the MidTier2 and app-services clients, because both of those
      // clients take it as an input.
      this.provideTokenServiceProvider = DoubleCheck.provider(new DomainModule_ProvideTokenServiceFactory(domainModuleParam, provideTokenDAOProvider, provideCredentialDAOProvider, provideTrueTimeProvider, provideAppPrefProvider));

      // Unlike the auth client, this client takes the token service. It must be built after line
      // 478.
      this.provideMidTier2OKHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, provideAppPrefProvider, provideResponseCacheProvider, provideTokenServiceProvider));

      // This single Retrofit instance is shared by the game, password, login, registration, token
      // bank, segmentation, slots, tournament, live feed, rewards, partner, user, email and device
      // analyzer APIs.
      this.provideRetrofitMidTier2Provider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitMidTier2Factory(networkModuleParam, provideMidTier2OKHttpClientProvider, provideGsonConverterFactoryProvider));

      // First API on the main MidTier2 Retrofit. The MidTier DAO and the game DAO take it.
      this.provideGameAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideGameAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Prefs and Gson only, with no network input. Several later DAOs and services take it, so it
      // sits ahead of them.
      this.provideAppDataDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideAppDataDAOFactory(persistenceModuleParam, provideAppPrefProvider, provideGsonProvider));

      // Combines the game API with prefs, Gson, the app data DAO and the response cache. Only the
      // app data service reads it.
      this.provideMidTierTwoDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideMidTierTwoDAOFactory(persistenceModuleParam, provideGameAPIProvider, provideAppPrefProvider, provideGsonProvider, provideAppDataDAOProvider, provideResponseCacheProvider));

      // The password, login and registration APIs share the main MidTier2 Retrofit and are the
      // network inputs of the authenticate DAO. The registration API also feeds the registration
      // DAO.
      this.providePasswordAPIProvider = DoubleCheck.provider(new NetworkModule_ProvidePasswordAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      this.provideLoginAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideLoginAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      this.provideRegistrationAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideRegistrationAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Ad consent is forwarded. The authenticate DAO and the user compliance DAO are its
      // consumers.
      this.provideAdPersonalDataConsentProvider = new AdPersonalDataConsentProvider(applicationComponentParam);

      // All nine inputs are assigned above. Building this DAO on first request also builds the
      // three APIs, so the MidTier2 Retrofit, its client and the token service come into existence
      // with it.
      this.provideAuthenticateDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideAuthenticateDAOFactory(persistenceModuleParam, providePasswordAPIProvider, provideLoginAPIProvider, provideRegistrationAPIProvider, provideGsonProvider, provideAppPrefProvider, provideTrueTimeProvider, provideResponseCacheProvider, provideAdPersonalDataConsentProvider));

      // Reuses the game API and the app data DAO. The game service and the daily cash service read
      // it.
      this.provideGameDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideGameDAOFactory(persistenceModuleParam, provideGameAPIProvider, provideAppPrefProvider, provideGsonProvider, provideAppDataDAOProvider));

      // Promo gets its own Retrofit instance, but it reuses the same token-aware MidTier2 client.
      Provider retrofitPromoProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitPromoFactory(networkModuleParam, provideMidTier2OKHttpClientProvider, provideGsonConverterFactoryProvider));

      // Promo web service over the promo Retrofit. It is local because only the promo DAO takes
      // it.
      Provider promoWSProvider = DoubleCheck.provider(new PersistenceModule_ProvidePromoWSFactory(persistenceModuleParam, retrofitPromoProvider));

      // Must precede the session service and all log services, which take it.
      this.providePromoDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvidePromoDAOFactory(persistenceModuleParam, promoWSProvider, provideGsonProvider, provideAppPrefProvider));

      // Token bank API is local, and the token bank DAO is its only reader.
      Provider tokenBankAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideTokenBankAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Read by the token bank service, which the game service in turn takes.
      this.provideTokenBankDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideTokenBankDAOFactory(persistenceModuleParam, tokenBankAPIProvider, provideAppPrefProvider, provideGsonProvider));

      // Segmentation API on the main MidTier2 Retrofit. Only the user details DAO reads it.
      Provider segmentationAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideSegmentationAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Read by the session, user details, rewards and registration services, and returned by
      // getUserDetailsDao().
      this.provideUserDetailsDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideUserDetailsDAOFactory(persistenceModuleParam, segmentationAPIProvider, provideGsonProvider, provideAppPrefProvider, provideResponseCacheProvider, provideTrueTimeProvider));

      // This client has no token service input. The generic web client, the Boston endpoint, the
      // Liquid Retrofit and the assets Retrofit are all built on it.
      this.provideGenericWebClientOkHttpOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideGenericWebClientOkHttpOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, provideAppPrefProvider, provideResponseCacheProvider));

      // Pairs the non-token client with the shared converter. The slot machines, new app wall,
      // device, daily cash, user compliance, storage and CalvaRa DAO factories take it.
      this.provideGenericWebClientProvider = DoubleCheck.provider(new NetworkModule_ProvideGenericWebClientFactory(networkModuleParam, provideGenericWebClientOkHttpOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // Slots API, shared by the slot machines DAO and the tournament DAO.
      this.provideSlotsAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideSlotsAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Combines the generic web client with the slots API. Only the slot machines service reads
      // it.
      this.provideSlotMachinesDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideSlotMachinesDaoFactory(persistenceModuleParam, provideGenericWebClientProvider, provideSlotsAPIProvider, provideGsonProvider, provideAppPrefProvider));

      // Tournament API on the main MidTier2 Retrofit. Only the tournament DAO reads it.
      this.provideTournamentAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideTournamentAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Live feed API is local, and the tournament DAO is its only reader.
      Provider liveFeedAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideLiveFeedAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Takes three APIs plus prefs, Gson and the app data DAO. The app data and tournament
      // services read it.
      this.provideTournamentDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideTournamentDaoFactory(persistenceModuleParam, provideTournamentAPIProvider, provideSlotsAPIProvider, liveFeedAPIProvider, provideAppPrefProvider, provideGsonProvider, provideAppDataDAOProvider));

      // The app-services client also takes the token service. It backs the VIP, new app wall, daily
      // cash, user status, app nexus, treasure chest, grand prize and email events APIs.
      Provider appServicesOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, provideAppPrefProvider, provideResponseCacheProvider, provideTokenServiceProvider));

      // Because bindings are lazy, the app-services client is created only when a DAO or service
      // that needs an API on this Retrofit is first requested.
      this.provideRetrofitAppServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitAppServiceFactory(networkModuleParam, appServicesOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // VIP API is local, and only the VIP DAO reads it.
      Provider vipAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideVIPAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // VIP DAO feeds only the VIP service.
      this.provideVipDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideVipDAOFactory(persistenceModuleParam, vipAPIProvider, provideGsonProvider, provideAppPrefProvider, provideResponseCacheProvider));

      // Rewards API sits on the main MidTier2 Retrofit, not on the app-services one.
      Provider rewardsAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideRewardsAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Read only by the rewards service.
      this.provideRewardsDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideRewardsDAOFactory(persistenceModuleParam, rewardsAPIProvider, provideGsonProvider, provideAppPrefProvider, provideResponseCacheProvider));

      // Takes nothing but the module. The app data service reads it.
      this.provideContentPathDataDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideContentPathDataDAOFactory(persistenceModuleParam));

      // Prefs, Gson and true time only. The app data service and the carousel service read it.
      this.provideCarouselDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideCarouselDAOFactory(persistenceModuleParam, provideAppPrefProvider, provideGsonProvider, provideTrueTimeProvider));

      // Partner API on the main MidTier2 Retrofit, paired with the endpoint API in the app wall
      // DAO.
      this.providePartnerAPIProvider = DoubleCheck.provider(new NetworkModule_ProvidePartnerAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // This Retrofit uses the non-token client, so no token service is in its chain.
      Provider bostonBackendEndpointProvider = DoubleCheck.provider(new NetworkModule_ProvideBostonBackendEndpointFactory(networkModuleParam, provideGenericWebClientOkHttpOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // API over that endpoint Retrofit. It is local because only the app wall DAO reads it.
      Provider bostonAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideBostonAPIFactory(networkModuleParam, bostonBackendEndpointProvider));

      // Takes the partner API and the endpoint API. The app wall service is its only reader.
      this.provideAppWallDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideAppWallDaoFactory(persistenceModuleParam, providePartnerAPIProvider, bostonAPIProvider, provideGsonProvider, provideAppPrefProvider));

      // User API, shared by the registration DAO and the cloud variables DAO.
      this.provideUserAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideUserAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Email API is local, and only the registration DAO reads it.
      Provider emailAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideEmailAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      // Combines the registration, user and email APIs. Read by the session, registration and
      // error handler services.
      this.provideRegistrationDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideRegistrationDAOFactory(persistenceModuleParam, provideRegistrationAPIProvider, provideUserAPIProvider, emailAPIProvider, provideGsonProvider, provideAppPrefProvider));

      // Needs only true time from the parent.
      this.provideAdsCacheCounterDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideAdsCacheCounterDAOFactory(persistenceModuleParam, provideTrueTimeProvider));

      // New app wall API on the app-services Retrofit.
      Provider newAppWallAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideNewAppWallAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // Takes the generic web client and the new app wall API. Read only by the new app wall
      // service.
      this.provideNewAppWallDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideNewAppWallDAOFactory(persistenceModuleParam, provideGenericWebClientProvider, newAppWallAPIProvider, provideGsonProvider, provideAppPrefProvider, provideTrueTimeProvider));

      // The device DAO provider is built but not kept by this component.
      DoubleCheck.provider(new PersistenceModule_ProvideDeviceDAOFactory(persistenceModuleParam, provideGenericWebClientProvider, provideGsonProvider, provideAppPrefProvider));

      // From here on, several DAOs take the generic web client as well as a specific API.
      Provider dailyCashAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideDailyCashAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // Pairs the generic web client with the daily cash API on app-services. Read only by the
      // daily cash service.
      this.provideDailyCashDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideDailyCashDAOFactory(persistenceModuleParam, provideGenericWebClientProvider, dailyCashAPIProvider, provideTrueTimeProvider, provideGsonProvider, provideAppPrefProvider));

      // Takes only Gson and prefs. The alarm service is its only reader.
      this.provideAlarmDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideAlarmDaoFactory(persistenceModuleParam, provideGsonProvider, provideAppPrefProvider));

      // Device analyzer API on the main MidTier2 Retrofit. Read only by the user agent DAO.
      Provider deviceAnalyzerAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideDeviceAnalyzerAPIFactory(networkModuleParam, provideRetrofitMidTier2Provider));

      this.provideUserAgentDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideUserAgentDAOFactory(persistenceModuleParam, deviceAnalyzerAPIProvider, provideGsonProvider, provideAppPrefProvider));

      // User status API on app-services. Its DAO is the only reader.
      Provider userStatusAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideUserStatusAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      this.provideUserStatusDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideUserStatusDAOFactory(persistenceModuleParam, userStatusAPIProvider, provideAppPrefProvider, provideGsonProvider));

      // Liquid Retrofit also sits on the non-token client.
      Provider liquidRetrofitProvider = DoubleCheck.provider(new NetworkModule_ProvideLiquidRetrofitFactory(networkModuleParam, provideGenericWebClientOkHttpOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // Kept as a field, but read here only by the params DAO below.
      this.provideLiquidAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideLiquidAPIFactory(networkModuleParam, liquidRetrofitProvider));

      // Params API on app-services, the second input of the params DAO.
      Provider appNexusParamsAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideAppNexusParamsAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // Combines the Liquid API with the params API. The params service is its only reader.
      this.provideAppNexusParamsDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideAppNexusParamsDAOFactory(persistenceModuleParam, provideLiquidAPIProvider, appNexusParamsAPIProvider, provideGsonProvider, provideAppPrefProvider));

      // Has no dedicated API and takes the generic web client, Gson, prefs and the parent's ad
      // consent. Read by the session and user compliance services.
      this.provideUserComplianceDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideUserComplianceDAOFactory(persistenceModuleParam, provideGenericWebClientProvider, provideGsonProvider, provideAppPrefProvider, provideAdPersonalDataConsentProvider));

      // Needs the application context as well as prefs and the generic web client. Read only by
      // the slot machines service.
      this.provideStorageDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideStorageDaoFactory(persistenceModuleParam, provideApplicationContextProvider, provideAppPrefProvider, provideGenericWebClientProvider));

      // Reuses the user API. Read by the session service and by getCloudVariablesDao().
      this.provideCloudVariablesDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideCloudVariablesDAOFactory(persistenceModuleParam, provideUserAPIProvider, provideGsonProvider));

      // Treasure chest API on the app-services Retrofit.
      Provider treasureChestAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideTreasureChestAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // Read by the carousel service and the treasure chest service.
      this.provideTreasureChestDaoProvider = DoubleCheck.provider(new PersistenceModule_ProvideTreasureChestDaoFactory(persistenceModuleParam, treasureChestAPIProvider, provideGsonProvider, provideTrueTimeProvider));

      // Assets Retrofit, again on the non-token client.
      Provider appServicesAssetsProvider = DoubleCheck.provider(new NetworkModule_ProvideAppServicesAssetsFactory(networkModuleParam, provideGenericWebClientOkHttpOkHttpClientProvider, provideGsonConverterFactoryProvider));

      // App config API is local, and only the app data config DAO reads it.
      Provider appConfigAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideAppConfigAPIFactory(networkModuleParam, appServicesAssetsProvider));

      // Read by the carousel, treasure chest, new app wall, daily cash and CalvaRa services.
      this.provideAppDataConfigDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideAppDataConfigDAOFactory(persistenceModuleParam, appConfigAPIProvider, provideGsonProvider, provideAppPrefProvider, provideTrueTimeProvider));

      // CalvaRa API on the app-services Retrofit.
      Provider calvaRaAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideCalvaRaAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // Takes its API and the generic web client. Read only by the CalvaRa service.
      this.provideCalvaRaDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideCalvaRaDAOFactory(persistenceModuleParam, provideGsonProvider, provideAppPrefProvider, calvaRaAPIProvider, provideGenericWebClientProvider));

      // Takes only prefs. Read only by the pre-bank service.
      this.providePreBankCalvaRaEntriesDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvidePreBankCalvaRaEntriesDAOFactory(persistenceModuleParam, provideAppPrefProvider));

      // Analytics is forwarded from the parent. It must be assigned before the session service and
      // the log services, which all take it.
      this.provideAnalyticsManagerProvider = new AnalyticsManagerProvider(applicationComponentParam);

      // The session service depends on twelve providers, including the token, registration, promo
      // and compliance DAOs. All of them must be assigned above this line.
      this.provideSessionServiceProvider = DoubleCheck.provider(new DomainModule_ProvideSessionServiceFactory(domainModuleParam, provideAppPrefProvider, provideAuthenticateDAOProvider, provideCredentialDAOProvider, provideUserDetailsDAOProvider, provideGsonProvider, provideAnalyticsManagerProvider, provideCloudVariablesDaoProvider, provideAppDataDAOProvider, provideRegistrationDAOProvider, providePromoDAOProvider, provideTokenDAOProvider, provideUserComplianceDAOProvider));

      // App load manager is forwarded. The app data service and the tournament service take it.
      this.provideAppLoadManagerProvider = new AppLoadManagerProvider(applicationComponentParam);

      // App data depends on the session service, so line 615 must come first.
      this.provideAppDataServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAppDataServiceFactory(domainModuleParam, provideAppLoadManagerProvider, provideAppPrefProvider, provideMidTierTwoDAOProvider, provideAppDataDAOProvider, provideTournamentDaoProvider, provideSessionServiceProvider, provideContentPathDataDAOProvider, provideCarouselDAOProvider));

      // Depends only on the token bank DAO, and must precede the game service.
      this.provideTokenBankServiceProvider = DoubleCheck.provider(new DomainModule_ProvideTokenBankServiceFactory(domainModuleParam, provideTokenBankDAOProvider));

      // The game service takes the app data and token bank services, so both must be built before
      // it.
      this.provideGameServiceProvider = DoubleCheck.provider(new DomainModule_ProvideGameServiceFactory(domainModuleParam, provideGameDAOProvider, provideAppPrefProvider, provideAppDataServiceProvider, provideTokenBankServiceProvider));

      // This provider and the later providers for the life feed, the pending queue and the exception
      // cache are locals. They are created here because the services that need them are built right
      // after.
      AdvertisingIdClientInfoHelperProvider advertisingIdClientHelperProvider = new AdvertisingIdClientInfoHelperProvider(applicationComponentParam);

      // Takes the application context, the app wall DAO and the parent's advertising id helper.
      this.provideAppWallServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAppWallServiceFactory(domainModuleParam, provideApplicationContextProvider, provideAppWallDaoProvider, advertisingIdClientHelperProvider));

      // Wraps the promo DAO that the session and log services also hold.
      this.providePromoSystemServiceProvider = DoubleCheck.provider(new DomainModule_ProvidePromoSystemServiceFactory(domainModuleParam, providePromoDAOProvider));

      // Adds analytics on top of the user details DAO and prefs.
      this.provideUserDetailsServiceProvider = DoubleCheck.provider(new DomainModule_ProvideUserDetailsServiceFactory(domainModuleParam, provideUserDetailsDAOProvider, provideAppPrefProvider, provideAnalyticsManagerProvider));

      // Combines prefs, the slot machines DAO and the storage DAO.
      this.provideSlotMachinesServiceProvider = DoubleCheck.provider(new DomainModule_ProvideSlotMachinesServiceFactory(domainModuleParam, provideAppPrefProvider, provideSlotMachinesDaoProvider, provideStorageDaoProvider));

      LifeFeedManagerProvider lifeFeedManagerProvider = new LifeFeedManagerProvider(applicationComponentParam);

      // The tournament service needs the game service from line 623 and the app load manager from
      // line 617.
      this.provideTournamentServiceProvider = DoubleCheck.provider(new DomainModule_ProvideTournamentServiceFactory(domainModuleParam, provideTournamentDaoProvider, lifeFeedManagerProvider, provideAppLoadManagerProvider, provideGameServiceProvider));

      // Takes the app data and session services and the VIP DAO, so all three must be assigned
      // above.
      this.provideVipServiceProvider = DoubleCheck.provider(new DomainModule_ProvideVipServiceFactory(domainModuleParam, provideAppDataServiceProvider, provideSessionServiceProvider, provideVipDAOProvider));

      PendingExecutionQueueProvider pendingExecutionQueueProvider = new PendingExecutionQueueProvider(applicationComponentParam);

      // Scoped, so the parent's pending execution queue is fetched once, when the queue manager is
      // first built.
      this.provideQueueManagerProvider = DoubleCheck.provider(new DomainModule_ProvideQueueManagerFactory(domainModuleParam, pendingExecutionQueueProvider));

      // Email events API on app-services, read only by the email events DAO.
      Provider emailEventsAPIProvider = DoubleCheck.provider(new NetworkModule_ProvideEmailEventsAPIFactory(networkModuleParam, provideRetrofitAppServiceProvider));

      // The email events DAO is used only by the session log service, so it is not stored in a
      // field.
      Provider emailEventsDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideEmailEventsDAOFactory(persistenceModuleParam, emailEventsAPIProvider, provideAppPrefProvider, provideGsonProvider));

      // The log services all share the analytics, true-time and promo DAO providers. The session log
      // service is the only one that also takes email events.
      this.provideSessionLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideSessionLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, emailEventsDAOProvider, providePromoDAOProvider));

      this.provideAdLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAdLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideHubLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideHubLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideNavigationLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideNavigationLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // Differs from the other log services by also taking the authenticate DAO.
      this.provideTrackMailOptInsLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideTrackMailOptInsLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideAuthenticateDAOProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideSlotsLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideSlotsLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideGameLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideGameLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideWallTileLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideWallTileLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideSplashLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideSplashLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // Pairs the rewards DAO with the user details DAO and analytics.
      this.provideRewardsServiceProvider = DoubleCheck.provider(new DomainModule_ProvideRewardsServiceFactory(domainModuleParam, provideRewardsDAOProvider, provideUserDetailsDAOProvider, provideAnalyticsManagerProvider));

      // Built from the carousel, treasure chest and app data config DAOs.
      this.provideCarouselServiceProvider = DoubleCheck.provider(new DomainModule_ProvideCarouselServiceFactory(domainModuleParam, provideCarouselDAOProvider, provideTreasureChestDaoProvider, provideAppDataConfigDAOProvider));

      // The config launcher DAO is local because only its service reads it.
      Provider configLauncherDAOProvider = DoubleCheck.provider(new PersistenceModule_ProvideConfigLauncherDAOFactory(persistenceModuleParam, provideAppPrefProvider));

      // Exception cache adapter. The config launcher service is its only consumer.
      ExceptionCacheProvider exceptionCacheProvider = new ExceptionCacheProvider(applicationComponentParam);

      this.provideConfigLauncherServiceProvider = DoubleCheck.provider(new DomainModule_ProvideConfigLauncherServiceFactory(domainModuleParam, configLauncherDAOProvider, exceptionCacheProvider));

      // Reuses the token DAO that also feeds the token service, plus the registration and user
      // details DAOs.
      this.provideRegistrationServiceProvider = DoubleCheck.provider(new DomainModule_ProvideRegistrationServiceFactory(domainModuleParam, provideRegistrationDAOProvider, provideTokenDAOProvider, provideUserDetailsDAOProvider));

      // Takes only the registration DAO.
      this.provideUserRegistrationErrorHandlerServiceProvider = DoubleCheck.provider(new DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory(domainModuleParam, provideRegistrationDAOProvider));

      // Coaching depends on the carousel service, so line 669 must run first.
      this.provideCoachingLayerServiceProvider = DoubleCheck.provider(new DomainModule_ProvideCoachingLayerServiceFactory(domainModuleParam, provideAppDataServiceProvider, provideSessionServiceProvider, provideCarouselServiceProvider, provideAppPrefProvider));

      // Shares its treasure chest DAO and app data config DAO with the carousel service.
      this.provideTreasureChestServiceProvider = DoubleCheck.provider(new DomainModule_ProvideTreasureChestServiceFactory(domainModuleParam, provideTreasureChestDaoProvider, provideAppDataConfigDAOProvider));

      this.provideCustomPopupLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideCustomPopupLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // The error log service comes from the DomainModule debug-log factory, with the usual log
      // inputs.
      this.provideErrorLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideDebugLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      this.provideExclusiveSweepLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideExclusiveSweepLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // Unlike the log services, it takes no analytics or promo DAO.
      this.provideNewAppWallServiceProvider = DoubleCheck.provider(new DomainModule_ProvideNewAppWallServiceFactory(domainModuleParam, provideNewAppWallDAOProvider, provideTrueTimeProvider, provideAppDataConfigDAOProvider));

      this.provideAppWallLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAppWallLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // The daily cash service reuses the game DAO alongside its own DAO.
      this.provideDailyCashServiceProvider = DoubleCheck.provider(new DomainModule_ProvideDailyCashServiceFactory(domainModuleParam, provideTrueTimeProvider, provideDailyCashDAOProvider, provideGameDAOProvider, provideAppDataConfigDAOProvider));

      this.provideDailyCashLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideDailyCashLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));

      // The alarm, user agent, params, user status, compliance and pre-bank services below each
      // wrap a single DAO. The CalvaRa service also takes the app data config DAO.
      this.provideAlarmServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAlarmServiceFactory(domainModuleParam, provideAlarmDaoProvider));

      this.provideUserAgentServiceProvider = DoubleCheck.provider(new DomainModule_ProvideUserAgentServiceFactory(domainModuleParam, provideUserAgentDAOProvider));

      this.provideAppNexusParamsServiceProvider = DoubleCheck.provider(new DomainModule_ProvideAppNexusParamsServiceFactory(domainModuleParam, provideAppNexusParamsDAOProvider));

      this.provideUserStatusServiceProvider = DoubleCheck.provider(new DomainModule_ProvideUserStatusServiceFactory(domainModuleParam, provideUserStatusDAOProvider));

      this.provideUserComplianceServiceProvider = DoubleCheck.provider(new DomainModule_ProvideUserComplianceServiceFactory(domainModuleParam, provideUserComplianceDAOProvider));

      this.provideCalvaRaServiceProvider = DoubleCheck.provider(new DomainModule_ProvideCalvaRaServiceFactory(domainModuleParam, provideCalvaRaDAOProvider, provideAppDataConfigDAOProvider));

      this.providePreBankCalvaRaEntriesServiceProvider = DoubleCheck.provider(new DomainModule_ProvidePreBankCalvaRaEntriesServiceFactory(domainModuleParam, providePreBankCalvaRaEntriesDAOProvider));

      this.provideCalvaRaLogServiceProvider = DoubleCheck.provider(new DomainModule_ProvideCalvaRaLogServiceFactory(domainModuleParam, provideAnalyticsManagerProvider, provideTrueTimeProvider, providePromoDAOProvider));
    }

    /**
     * The service and DAO getters below return their scoped provider's object. The first call
     * builds that binding and everything beneath it, and later calls return the cached instance.
     * For this getter, the first call builds the authenticate DAO with its three MidTier2 APIs,
     * the promo DAO with its promo Retrofit, and the log service itself.
     */
    @Override
    public final TrackMailOptInsLogService getTrackMailOptInsLogService() {
      return provideTrackMailOptInsLogServiceProvider.get();
    }

    /**
     * First call builds the promo DAO, whose Retrofit brings in the token-aware MidTier2 client
     * and so the token service and token DAO.
     */
    @Override
    public final NavigationLogService getNavigationLogService() {
      return provideNavigationLogServiceProvider.get();
    }

    /**
     * First call builds the registration DAO, the token DAO and the user details DAO, which
     * together need the auth client and the main MidTier2 Retrofit.
     */
    @Override
    public final RegistrationService getRegistrationService() {
      return provideRegistrationServiceProvider.get();
    }

    /**
     * First call builds the game DAO from the game API. That needs the main MidTier2 Retrofit, its
     * token-aware client and the token service, and behind it the token DAO and the auth client.
     * The app data service adds the session service and its DAOs.
     */
    @Override
    public final GameService getGameService() {
      return provideGameServiceProvider.get();
    }

    /**
     * First call builds twelve inputs, spanning the auth client, the token-aware MidTier2 and
     * promo stacks and the generic web client. None of them needs the app-services client.
     */
    @Override
    public final SessionService getSessionService() {
      return provideSessionServiceProvider.get();
    }

    @Override
    public final DailyCashLogService getDailyCashLogService() {
      return provideDailyCashLogServiceProvider.get();
    }

    /**
     * First call builds the app wall DAO with the partner and endpoint APIs, and reads the
     * application and the advertising id helper from the parent.
     */
    @Override
    public final AppWallService getAppWallService() {
      return provideAppWallServiceProvider.get();
    }

    /**
     * First call builds the daily cash DAO, which pulls in both the generic web client and the
     * app-services client. It also builds the game DAO on the MidTier2 side and the app data
     * config DAO on the assets Retrofit.
     */
    @Override
    public final DailyCashService getDailyCashService() {
      return provideDailyCashServiceProvider.get();
    }

    /**
     * First call builds the user agent DAO over the device analyzer API.
     */
    @Override
    public final UserAgentService getUserAgentService() {
      return provideUserAgentServiceProvider.get();
    }

    @Override
    public final GameLogService getGameLogService() {
      return provideGameLogServiceProvider.get();
    }

    @Override
    public final CalvaRaLogService getCalvaRaLogService() {
      return provideCalvaRaLogServiceProvider.get();
    }

    @Override
    public final AppWallLogService getAppWallLogService() {
      return provideAppWallLogServiceProvider.get();
    }

    /**
     * First call fetches the parent's pending execution queue once, for the queue manager it
     * builds.
     */
    @Override
    public final QueueManagerService getQueueManagerService() {
      return provideQueueManagerProvider.get();
    }

    /**
     * First call builds three DAOs. The treasure chest API comes from app-services and the app
     * config API from the non-token client.
     */
    @Override
    public final CarouselService getCarouselService() {
      return provideCarouselServiceProvider.get();
    }

    /**
     * First call builds the params DAO from the Liquid API on the non-token client and the params
     * API on app-services.
     */
    @Override
    public final AppNexusParamsService getAppNexusParamsService() {
      return provideAppNexusParamsServiceProvider.get();
    }

    /**
     * First call builds the session service and the tournament DAO among its eight inputs.
     */
    @Override
    public final AppDataService getAppDataService() {
      return provideAppDataServiceProvider.get();
    }

    /**
     * First call builds the user details DAO and reads analytics from the parent.
     */
    @Override
    public final UserDetailsService getUserDetailsService() {
      return provideUserDetailsServiceProvider.get();
    }

    /**
     * Exposes a DAO directly. It is the same instance that the session, rewards, registration and
     * user details services hold.
     */
    @Override
    public final UserDetailsDAO getUserDetailsDao() {
      return provideUserDetailsDAOProvider.get();
    }

    /**
     * First call builds the treasure chest DAO on app-services and the app data config DAO.
     */
    @Override
    public final TreasureChestService getTreasureChestService() {
      return provideTreasureChestServiceProvider.get();
    }

    @Override
    public final HubLogService getHubLogService() {
      return provideHubLogServiceProvider.get();
    }

    /**
     * First call builds the new app wall DAO, which needs the generic web client and the
     * app-services client, plus the app data config DAO on the assets Retrofit.
     */
    @Override
    public final NewAppWallService getNewAppWallService() {
      return provideNewAppWallServiceProvider.get();
    }

    /**
     * First call builds the app data, session and carousel services, so it builds the dependency
     * chains of all three.
     */
    @Override
    public final CoachingLayerService getCoachingLayerService() {
      return provideCoachingLayerServiceProvider.get();
    }

    /**
     * First call builds the rewards DAO on the main MidTier2 Retrofit and the user details DAO on
     * the segmentation API.
     */
    @Override
    public final RewardsService getRewardsService() {
      return provideRewardsServiceProvider.get();
    }

    /**
     * First call builds the app data and session services as well as the VIP DAO on app-services.
     */
    @Override
    public final VipService getVipService() {
      return provideVipServiceProvider.get();
    }

    /**
     * First call builds the email events DAO on app-services and the promo DAO, which together
     * bring in both token-aware clients.
     */
    @Override
    public final SessionLogService getSessionLogService() {
      return provideSessionLogServiceProvider.get();
    }

    @Override
    public final SoundPlayer getSoundPlayer() {
      // Forwarded to the parent on every call. Preconditions.b fails fast if the parent returns null
      // instead of handing null to callers. The other direct getters follow the same pattern.
      SoundPlayer player = applicationComponent.getSoundPlayer();
      Preconditions.checkNotNullFromComponent(player);
      return player;
    }

    /**
     * First call builds the promo web service and the promo DAO. The token service comes along
     * through the shared client.
     */
    @Override
    public final PromoService getPromoService() {
      return providePromoSystemServiceProvider.get();
    }

    @Override
    public final ServerConfig getServerConfig() {
      ServerConfig config = applicationComponent.getServerConfig();
      Preconditions.checkNotNullFromComponent(config);
      return config;
    }

    @Override
    public final MyTrueTime getTrueTime() {
      MyTrueTime time = applicationComponent.getTrueTime();
      Preconditions.checkNotNullFromComponent(time);
      return time;
    }

    @Override
    public final ErrorLogService getErrorLogService() {
      return provideErrorLogServiceProvider.get();
    }

    /**
     * First call builds the slot machines DAO and the storage DAO, both of which take the generic
     * web client.
     */
    @Override
    public final SlotMachinesService getSlotMachinesService() {
      return provideSlotMachinesServiceProvider.get();
    }

    @Override
    public final AnalyticsManagerEngine getAnalyticsManager() {
      AnalyticsManagerEngine engine = applicationComponent.getAnalyticsManager();
      Preconditions.checkNotNullFromComponent(engine);
      return engine;
    }

    /**
     * Returns the same parent application that the application-context adapter gives to the
     * response cache, storage DAO and app wall service factories.
     */
    @Override
    public final PCHApp getApplication() {
      PCHApp app = applicationComponent.getApplication();
      Preconditions.checkNotNullFromComponent(app);
      return app;
    }

    @Override
    public final SlotsLogService getSlotsLogService() {
      return provideSlotsLogServiceProvider.get();
    }

    @Override
    public final ResourceHandler getResourceHandler() {
      ResourceHandler handler = applicationComponent.getResourceHandler();
      Preconditions.checkNotNullFromComponent(handler);
      return handler;
    }

    @Override
    public final MyMemoryInfo getMemoryInfo() {
      MyMemoryInfo info = applicationComponent.getMemoryInfo();
      Preconditions.checkNotNullFromComponent(info);
      return info;
    }

    /**
     * First call builds the config launcher DAO from prefs and reads the parent's exception cache.
     */
    @Override
    public final ConfigLauncherService getConfigLauncherService() {
      return provideConfigLauncherServiceProvider.get();
    }

    @Override
    public final AppPref getAppPref() {
      AppPref pref = applicationComponent.getAppPref();
      Preconditions.checkNotNullFromComponent(pref);
      return pref;
    }

    @Override
    public final AdvertisingIdClientHelper getAdvertisingIdClientHelper() {
      AdvertisingIdClientHelper helper = applicationComponent.getAdvertisingIdClientHelper();
      Preconditions.checkNotNullFromComponent(helper);
      return helper;
    }

    @Override
    public final SplashLogService getSplashLogService() {
      return provideSplashLogServiceProvider.get();
    }

    @Override
    public final CustomPopupLogService getCustomPopupLogService() {
      return provideCustomPopupLogServiceProvider.get();
    }

    /**
     * Exposed directly as well as fed into the session service. Both see one scoped instance.
     */
    @Override
    public final CloudVariablesDao getCloudVariablesDao() {
      return provideCloudVariablesDaoProvider.get();
    }

    /**
     * First call builds the token bank DAO on the main MidTier2 Retrofit.
     */
    @Override
    public final TokenBankService getTokenBankService() {
      return provideTokenBankServiceProvider.get();
    }

    @Override
    public final AlarmService getAlarmService() {
      return provideAlarmServiceProvider.get();
    }

    @Override
    public final ExclusiveSweepLogService getExclusiveSweepLogService() {
      return provideExclusiveSweepLogServiceProvider.get();
    }

    @Override
    public final WallTileLogService getWallTileLogService() {
      return provideWallTileLogServiceProvider.get();
    }

    @Override
    public final AdLogService getAdLogService() {
      return provideAdLogServiceProvider.get();
    }

    /**
     * First call builds the user compliance DAO on the generic web client and reads ad consent
     * from the parent.
     */
    @Override
    public final UserComplianceService getUserComplianceService() {
      return provideUserComplianceServiceProvider.get();
    }

    /**
     * First call builds the CalvaRa DAO, which needs both the app-services client and the generic
     * web client, and the app data config DAO.
     */
    @Override
    public final CalvaRaService getCalvaRaService() {
      return provideCalvaRaServiceProvider.get();
    }

    /**
     * First call also builds the game service and reads the parent's life feed manager and app
     * load manager.
     */
    @Override
    public final TournamentService getTournamentService() {
      return provideTournamentServiceProvider.get();
    }

    /**
     * First call builds the registration DAO with its three APIs.
     */
    @Override
    public final UserRegistrationErrorHandlerService getUserRegistrationErrorHandlerService(
        ) {
      return provideUserRegistrationErrorHandlerServiceProvider.get();
    }

    /**
     * The only way out for the ads cache counter DAO, since no service here takes it.
     */
    @Override
    public final AdsCacheCounterDAO getAdsCacheCounterDao() {
      return provideAdsCacheCounterDAOProvider.get();
    }

    /**
     * First call builds the user status DAO on the app-services Retrofit.
     */
    @Override
    public final UserStatusService getUserStatusService() {
      return provideUserStatusServiceProvider.get();
    }

    /**
     * Prefs are the only input underneath this service.
     */
    @Override
    public final PreBankCalvaRaEntriesService getPreBankCalvaRaEntriesService() {
      return providePreBankCalvaRaEntriesServiceProvider.get();
    }

    /**
     * Adapts a parent getter to a Provider so it can be passed to factories. It is not cached, and
     * it rejects a null result through Preconditions.b. The other nested providers behave the same
     * way.
     */
    public static final class ExceptionCacheProvider implements Provider {
      /**
       * The parent whose getter this adapter calls. The adapter holds no other state.
       */
      public final ApplicationComponent applicationComponent;

      public ExceptionCacheProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Read when the config launcher service is first built, its only consumer.
        ExceptionCache cache = applicationComponent.getExceptionCache();
        Preconditions.checkNotNullFromComponent(cache);
        return cache;
      }
    }

    public static final class PendingExecutionQueueProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public PendingExecutionQueueProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Called when the queue manager is first built. The scoped queue manager keeps that one
        // queue.
        PendingExecutionQueue queue = applicationComponent.getPendingExecutionQueue();
        Preconditions.checkNotNullFromComponent(queue);
        return queue;
      }
    }

    public static final class LifeFeedManagerProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public LifeFeedManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Consumed only by the tournament service factory.
        LifeFeedManager manager = applicationComponent.getLifeFeedManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    /**
     * The name differs from the type it returns. get() yields the parent's
     * AdvertisingIdClientHelper.
     */
    public static final class AdvertisingIdClientInfoHelperProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public AdvertisingIdClientInfoHelperProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // The app wall service factory is its only consumer here.
        AdvertisingIdClientHelper helper = applicationComponent.getAdvertisingIdClientHelper();
        Preconditions.checkNotNullFromComponent(helper);
        return helper;
      }
    }

    public static final class AppLoadManagerProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public AppLoadManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Shared by the app data and tournament service factories.
        AppLoadManager manager = applicationComponent.getAppLoadManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class AnalyticsManagerProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public AnalyticsManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Read by the session, user details and rewards services and by every log service. Each
        // get() asks the parent again.
        AnalyticsManagerEngine engine = applicationComponent.getAnalyticsManager();
        Preconditions.checkNotNullFromComponent(engine);
        return engine;
      }
    }

    public static final class AdPersonalDataConsentProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public AdPersonalDataConsentProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Read by the authenticate DAO and user compliance DAO factories.
        AdPersonalDataConsent consent = applicationComponent.getAdPersonalDataConsent();
        Preconditions.checkNotNullFromComponent(consent);
        return consent;
      }
    }

    public static final class MyTrueTimeProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public MyTrueTimeProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Feeds the token service, several DAOs, the daily cash and new app wall services, and
        // every log service.
        MyTrueTime time = applicationComponent.getTrueTime();
        Preconditions.checkNotNullFromComponent(time);
        return time;
      }
    }

    public static final class GsonProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public GsonProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Feeds the converter factory and many DAOs. Each call asks the parent, so all of them see
        // the parent's choice of Gson instance.
        Gson gson = applicationComponent.getGson();
        Preconditions.checkNotNullFromComponent(gson);
        return gson;
      }
    }

    public static final class ApplicationProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public ApplicationProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        PCHApp app = applicationComponent.getApplication();
        Preconditions.checkNotNullFromComponent(app);
        return app;
      }
    }

    public static final class AppPrefProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public AppPrefProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public final Object get() {
        // Each get() asks the parent again. When the parent is ApplicationComponentImpl, its
        // DoubleCheck keeps that answer to one AppPref.
        AppPref pref = applicationComponent.getAppPref();
        Preconditions.checkNotNullFromComponent(pref);
        return pref;
      }
    }
  }
}
