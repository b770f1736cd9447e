/*
 * Builds the application-wide object graph from ApplicationModule and StorageModule and exposes it
 * through the ApplicationComponent getters and injectPchApp. Builder collects the two modules and
 * hands them to ApplicationComponentImpl, whose constructor only wires factories into providers.
 * No bound object exists until a getter or injectPchApp first calls get(). From then on each
 * binding returns the instance it built first, so PCHApp, every getter caller and
 * DaggerBaseApplicationComponent, which forwards to these getters, all see the same objects. The
 * one ordering rule is inside the constructor: a provider must be assigned before any factory that
 * takes it.
 */
package pch.apps.pchsweeps.dagger.components;

import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesApplication$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesMyMemoryInfo$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesMyTrueTime$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesSoundPlayerController$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.ApplicationModule_ProvidesSoundPoolPlayer$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvideAdPersonalDataConsentFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvideErrorDictionaryFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvideGsonFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvideSharedPreferencesFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvidesPendingExecutionQueue$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.dagger.modules.StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager;
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache;
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper;
import pch.apps.pchsweeps.utils.AppPref;
import pch.apps.pchsweeps.utils.ServerConfig;
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent;
import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue;

/**
 * Dagger component for [ApplicationComponent]: the application-wide singletons, built from
 * ApplicationModule and StorageModule.
 */
public final class DaggerApplicationComponent {
  /**
   * Never instantiated. The class holds no state and serves only as the entry point for builder().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a fresh Builder. Each component built from one owns its own set of scoped
   * instances, so two components would hold two AppPref, Gson and analytics objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A missing ApplicationModule fails at build; a missing StorageModule is replaced with a default.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) stores a non-null module, and build() refuses to go
     * on while it is null.
     */
    public ApplicationModule applicationModule;

    /**
     * May stay null. In that case build() substitutes a StorageModule made with its no-argument
     * constructor.
     */
    public StorageModule storageModule;

    /**
     * checkNotNull throws NullPointerException on a null argument, so an explicit null fails here
     * rather than at build(). Returns the same builder for chaining, and a second call replaces
     * the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null rejection and chaining as applicationModule(...). Passing a module is needed only
     * to replace the default.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Every call constructs a new ApplicationComponentImpl. The default StorageModule is stored
     * back into the builder, so a second build() reuses that module object but still creates fresh
     * providers and fresh singletons.
     */
    public ApplicationComponent build() {
      // Throws if applicationModule was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      return new ApplicationComponentImpl(applicationModule, storageModule);
    }
  }

  /**
   * Every binding is wrapped in DoubleCheck, so each object is created once per component and shared
   * by all getters and injections.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Each provider field is assigned once in the constructor, and nothing in this class reassigns
     * it afterwards.
     */
    public Provider<Gson> gsonProvider;

    public Provider<MyTrueTime> trueTimeProvider;

    public Provider<SoundPlayer> soundPlayerProvider;

    public Provider<MyMemoryInfo> memoryInfoProvider;

    public Provider<ServerConfig> serverConfigProvider;

    public Provider<AdvertisingIdClientHelper> advertisingIdHelperProvider;

    public Provider<AppLoadManager> appLoadManagerProvider;

    public Provider<AdPersonalDataConsent> adPersonalDataConsentProvider;

    public Provider<LifeFeedManager> lifeFeedManagerProvider;

    public Provider<PendingExecutionQueue> pendingExecutionQueueProvider;

    public Provider<ExceptionCache> exceptionCacheProvider;

    public Provider<AnalyticsManagerEngine> analyticsManagerProvider;

    public Provider<ResourceHandler> resourceHandlerProvider;

    /**
     * Root of the graph. The application comes from ApplicationModule alone, and the factories for
     * prefs, the resource handler, the advertising id helper, the exception cache and ad consent
     * all receive this provider.
     */
    public Provider<PCHApp> appProvider;

    public Provider<AppPref> appPrefProvider;

    /**
     * Order matters: a provider must be assigned before it is passed to a later factory, or that
     * factory would receive null. appProvider and appPrefProvider come first because most others
     * depend on them.
     */
    public ApplicationComponentImpl(ApplicationModule applicationModule, StorageModule storageModule) {

      // Assigned first because it needs no other provider. DoubleCheck makes the module's
      // application method run at most once, on the first get().
      this.appProvider = DoubleCheck.provider(new ApplicationModule_ProvidesApplication$app_prodBuildReleaseModulesReleaseFactory(applicationModule));

      // Builds AppPref from the application, so preferences exist only after the application
      // binding.
      this.appPrefProvider = DoubleCheck.provider(new StorageModule_ProvideSharedPreferencesFactory(storageModule, appProvider));

      // The resource handler needs only the application, so any position after appProvider works.
      this.resourceHandlerProvider = DoubleCheck.provider(new StorageModule_ProvideErrorDictionaryFactory(storageModule, appProvider));

      // The sound player controller is scoped separately and used only to build the sound player.
      this.soundPlayerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesSoundPoolPlayer$app_prodBuildReleaseModulesReleaseFactory(applicationModule, DoubleCheck.provider(new ApplicationModule_ProvidesSoundPlayerController$app_prodBuildReleaseModulesReleaseFactory(applicationModule, appPrefProvider))));

      // Built from the application. The analytics manager takes it as one of its inputs, and the
      // base component's app wall service reaches it through getAdvertisingIdClientHelper().
      this.advertisingIdHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory(applicationModule, appProvider));

      // Gson takes nothing but the module. The exception cache and the analytics manager receive
      // this same provider, so they share one Gson with getGson() callers.
      this.gsonProvider = DoubleCheck.provider(new StorageModule_ProvideGsonFactory(storageModule));

      // True time needs only the module, and in this component only the analytics manager consumes
      // it.
      this.trueTimeProvider = DoubleCheck.provider(new ApplicationModule_ProvidesMyTrueTime$app_prodBuildReleaseModulesReleaseFactory(applicationModule));

      // Depends on prefs, advertising id helper, Gson and true time, so all four must be assigned
      // above.
      this.analyticsManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory(applicationModule, appPrefProvider, advertisingIdHelperProvider, gsonProvider, trueTimeProvider));

      // These storage bindings take only the module, so their position is free.
      this.appLoadManagerProvider = DoubleCheck.provider(new StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory(storageModule));

      this.lifeFeedManagerProvider = DoubleCheck.provider(new StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory(storageModule));

      this.pendingExecutionQueueProvider = DoubleCheck.provider(new StorageModule_ProvidesPendingExecutionQueue$app_prodBuildReleaseModulesReleaseFactory(storageModule));

      // Needs Gson and the application; both are assigned earlier.
      this.exceptionCacheProvider = DoubleCheck.provider(new StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory(storageModule, gsonProvider, appProvider));

      // Server config is built from prefs, so its first get() also creates AppPref if it does not
      // exist yet.
      this.serverConfigProvider = DoubleCheck.provider(new StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory(storageModule, appPrefProvider));

      // Memory info is also built from prefs.
      this.memoryInfoProvider = DoubleCheck.provider(new ApplicationModule_ProvidesMyMemoryInfo$app_prodBuildReleaseModulesReleaseFactory(applicationModule, appPrefProvider));

      // Nothing in this component consumes ad consent. It is reached only through
      // getAdPersonalDataConsent().
      this.adPersonalDataConsentProvider = DoubleCheck.provider(new StorageModule_ProvideAdPersonalDataConsentFactory(storageModule, appProvider));

    }

    /**
     * Every getter below returns its provider's cached object. The first call runs the module
     * factory, and DoubleCheck ensures that concurrent first calls still produce one instance.
     */
    @Override
    public AppLoadManager getAppLoadManager() {
      return appLoadManagerProvider.get();
    }

    @Override
    public ExceptionCache getExceptionCache() {
      return exceptionCacheProvider.get();
    }

    @Override
    public AnalyticsManagerEngine getAnalyticsManager() {
      return analyticsManagerProvider.get();
    }

    /**
     * Fills the application's fields with the same scoped instances the getters return, so there is
     * one shared copy each.
     */
    @Override
    public void injectPchApp(PCHApp pchApp) {
      // These get() calls may be the first requests for the three bindings, so injection can
      // trigger their construction. The analytics call also builds prefs, the advertising id
      // helper, Gson and true time. Calling injectPchApp again assigns the same instances.
      pchApp.serverConfig = serverConfigProvider.get();
      pchApp.analyticsManager = analyticsManagerProvider.get();
      pchApp.exceptionCache = exceptionCacheProvider.get();
    }

    @Override
    public AdPersonalDataConsent getAdPersonalDataConsent() {
      return adPersonalDataConsentProvider.get();
    }

    @Override
    public Gson getGson() {
      return gsonProvider.get();
    }

    @Override
    public LifeFeedManager getLifeFeedManager() {
      return lifeFeedManagerProvider.get();
    }

    @Override
    public MyTrueTime getTrueTime() {
      return trueTimeProvider.get();
    }

    /**
     * The first call builds the sound player controller from prefs and then the player from that
     * controller. Later calls return the cached player.
     */
    @Override
    public SoundPlayer getSoundPlayer() {
      return soundPlayerProvider.get();
    }

    @Override
    public MyMemoryInfo getMemoryInfo() {
      return memoryInfoProvider.get();
    }

    @Override
    public ServerConfig getServerConfig() {
      return serverConfigProvider.get();
    }

    @Override
    public AdvertisingIdClientHelper getAdvertisingIdClientHelper() {
      return advertisingIdHelperProvider.get();
    }

    @Override
    public PendingExecutionQueue getPendingExecutionQueue() {
      return pendingExecutionQueueProvider.get();
    }

    @Override
    public ResourceHandler getResourceHandler() {
      return resourceHandlerProvider.get();
    }

    /**
     * Returns the module-provided application, the same object passed into every factory above
     * that takes appProvider.
     */
    @Override
    public PCHApp getApplication() {
      return appProvider.get();
    }

    /**
     * The base component's AppPrefProvider calls this method, so its DAOs and clients receive this
     * same AppPref.
     */
    @Override
    public AppPref getAppPref() {
      return appPrefProvider.get();
    }
  }
}
