package pch.apps.pchsweeps.dagger.components

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider

import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideAppWallPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideDashboardPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideDevToolsPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideFullScreenSweepPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideGuestTokenStatusDropDownPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideRewardDropDownPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideScenarioDetailsPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideSlotsHomePagePresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideTokenAwardedPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvidePrineZoDropDownPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory
import pch.apps.pchsweeps.dagger.modules.FragmentPresentersModule_ProvideVipStatusPresenterFactory
import pch.apps.pchsweeps.mvp.presenter.AppWallPresenter
import pch.apps.pchsweeps.mvp.presenter.DevToolsPresenter
import pch.apps.pchsweeps.mvp.presenter.FullScreenSweepPresenter
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.TokenAwardedPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.GuestTokenStatusDropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.PrineZoDropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotsHomePagePresenter
import pch.apps.pchsweeps.ui.appwall.AppWallFragment
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dashboard.SlidePageFragment
import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment
import pch.apps.pchsweeps.ui.game.ScratchGameFragment
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment
import pch.apps.pchsweeps.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment

/**
 * Fragment Injector Components of [DaggerActivityInjectorComponent]
 */
internal class FragmentInjectorComponentImpl(
  val activityComponent: ActivityInjectorComponentImpl
) : FragmentInjectorComponent {
  /**
   * Declared lateinit because initializeInjector assigns it rather than the constructor. Reading
   * it before that call throws UninitializedPropertyAccessException.
   */
  lateinit var dashboardPresenterProvider : Provider<DashboardPresenter>
  lateinit var appWallPresenterProvider : Provider<AppWallPresenter>
  lateinit var vipStatusPresenterProvider : Provider<VipStatusPresenter>
  lateinit var tokenAwardedPresenterProvider : Provider<TokenAwardedPresenter>
  lateinit var tilesSubscreenPresenterProvider : Provider<TilesSubscreenPresenter>
  lateinit var fullScreenSweepPresenterProvider : Provider<FullScreenSweepPresenter>
  lateinit var devToolsPresenterProvider : Provider<DevToolsPresenter>

  lateinit var slotsHomePagePresenterProvider : Provider<SlotsHomePagePresenter>
  lateinit var rewardsDropDownPresenterProvider : Provider<RewardsDropDownPresenter>
  lateinit var prineZoDropDownPresenterProvider : Provider<PrineZoDropDownPresenter>
  lateinit var userLevelDropDownPresenterProvider : Provider<UserLevelDropDownPresenter>
  lateinit var userLevelUpDropDownPresenterProvider : Provider<UserLevelUpDropDownPresenter>

  lateinit var guestTokenStatusDropDownPresenterProvider : Provider<GuestTokenStatusDropDownPresenter>

  //region: Init Block
  init {
    // All provider fields are assigned here, before the constructor returns. Any injectX method
    // that runs after construction can read them without hitting an
    // UninitializedPropertyAccessException.
    initializeInjector()
  }
  //endregion

  //region: InitializeInjector Block
  private fun initializeInjector() {
    // One module instance is shared by every factory below, so all presenters in this component
    // come from the same FragmentPresentersModule.
    val module : FragmentPresentersModule = FragmentPresentersModule()
    // The argument order must match the factory constructor's parameter order. Every argument is
    // read from activityComponent at this point, so each of those members must already be set when
    // this component is constructed.
    this.dashboardPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideDashboardPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.appDataService, activityComponent.sessionService, activityComponent.vipService, activityComponent.trackTileClickUseCaseProvider, activityComponent.getEntryTypeCPNameUseCaseProvider, activityComponent.popQueueHeadUseCaseProvider, activityComponent.carouselSetUpUseCaseProvider, activityComponent.contentPathCompletedUseCaseProvider, activityComponent.getCarouselTransitionAnimationUseCaseProvider, activityComponent.missionEventsUseCase, activityComponent.hubLoadEventUseCaseProvider, activityComponent.getSlotsTileDataUseCaseProvider, activityComponent.refreshCloudVariablesUseCaseProvider, activityComponent.testingModeCheckUseCaseProvider, activityComponent.checkShowCoachingLayerUseCaseProvider, activityComponent.showTreasureChestUseCaseProvider, activityComponent.calvaRaSwivelOpenedUseCaseProvider, activityComponent.exclusiveSweepEventsUseCaseProvider, activityComponent.trackCalvaRaBonusShownUseCaseProvider, activityComponent.checkDailyCashEnabledUseCase,activityComponent.addEntryUseCase,activityComponent.calvaRaGetAdBonusPathUseCaseProvider,activityComponent.calvaRaEnableCheckUseCaseProvider,activityComponent.calvaRaGetPendingModalUseCaseProvider, activityComponent.calvaRaCheckBonusStatusUseCaseProvider))
    // The arguments are taken from activityComponent once, here. If activityComponent later
    // replaces one of these fields, this provider keeps the earlier value.
    this.appWallPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideAppWallPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.getAppWallOffersUseCaseProvider, activityComponent.getAppWallStoreUrlUseCaseProvider))
    this.vipStatusPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideVipStatusPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.calvaRaService, activityComponent.vipService))
    this.tokenAwardedPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideTokenAwardedPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.sessionService, activityComponent.calvaRaService))
    this.tilesSubscreenPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory(module, activityComponent.appDataService, activityComponent.sessionService, activityComponent.userDetailsService, activityComponent.actionPathHelper, activityComponent.trackWallTileUseCaseProvider, activityComponent.exclusiveSweepEventsUseCaseProvider))
    this.fullScreenSweepPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideFullScreenSweepPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.appDataService, activityComponent.sessionService))
    this.devToolsPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideDevToolsPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.appDataService, activityComponent.sessionService, activityComponent.calvaRaService))
    this.slotsHomePagePresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideSlotsHomePagePresenterFactory(module, activityComponent.appDataService, activityComponent.sessionService, activityComponent.tournamentServiceProvider, activityComponent.actionPathHelper, activityComponent.myTrueTimeProvider, activityComponent.exclusiveSweepEventsUseCaseProvider))
    // The rewards, tokens status, user level and level-up providers all receive the same
    // fetchRewardsUrlUseCaseProvider from activityComponent.
    this.rewardsDropDownPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideRewardDropDownPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.rewardsDropDownUseCaseProvider, activityComponent.fetchRewardsUrlUseCaseProvider))
    this.prineZoDropDownPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvidePrineZoDropDownPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.fetchPrineZoUseCaseProvider, activityComponent.fetchRewardsUrlUseCaseProvider))
    this.userLevelDropDownPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.fetchLevelUseCaseProvider, activityComponent.fetchRewardsUrlUseCaseProvider))
    this.userLevelUpDropDownPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.levelUpUseCaseProvider, activityComponent.fetchRewardsUrlUseCaseProvider))
    // Scoped providers that are created but not kept
    DoubleCheck.provider(FragmentPresentersModule_ProvideScenarioDetailsPresenterFactory(module, activityComponent.actionPathHelper,activityComponent.getScenarioDetailsConfigUseCaseProvider,activityComponent.setMockEndpointFlagUseCase))

    DoubleCheck.provider(FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory(
      module,
      activityComponent.actionPathHelper,
      activityComponent.getConfigLauncherMainMenuConfigUseCase,
      activityComponent.setServerUseCase,
      activityComponent.setSaveResponsesUseCase,
      activityComponent.getLoggedExceptionsUseCase
    ))
    // This provider is assigned after the two unassigned calls above. Reordering these lines does
    // not change which fields end up set.
    this.guestTokenStatusDropDownPresenterProvider = DoubleCheck.provider(FragmentPresentersModule_ProvideGuestTokenStatusDropDownPresenterFactory(module, activityComponent.actionPathHelper, activityComponent.getTreasureChestPreBankedTokensUseCase))
  }
  //endregion

  //region: Fragment Injector Components Block
  override fun injectAppWallFragment(fragment: AppWallFragment?) {
    // A null fragment throws NullPointerException here, before any field is assigned.
    fragment!!.let {
      // Fields are assigned in the order written. If a later get() or lookup throws, the fields
      // already set stay set and the rest stay unassigned.
      it.presenter = this.appWallPresenterProvider.get()
      // The resource handler is looked up again on every injection rather than cached in this
      // component.
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  override fun injectUserLevelDropDownFragment(fragment: UserLevelDropDownFragment?) {
    fragment!!.let {
      it.presenter = this.userLevelDropDownPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  /**
   * This fragment receives its presenter through guestTokenDropDownPresenter rather than
   * presenter. The value comes from guestTokenStatusDropDownPresenterProvider.
   */
  override fun injectGuestTokensDropDownFragment(fragment: GuestTokensDropDownFragment?) {
    fragment!!.let {
      it.guestTokenDropDownPresenter = this.guestTokenStatusDropDownPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  override fun injectUserLevelUpDropDownFragment(fragment: UserLevelUpDropDownFragment?) {
    fragment!!.let {
      it.presenter = this.userLevelUpDropDownPresenterProvider.get()
      // The progress dialog comes from activityComponent's provider rather than from one held
      // here, so its lifetime follows that provider.
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  /**
   * Here the resource handler is assigned before the presenter, the reverse of most other methods
   * in this class.
   */
  override fun injectPrineZoDropDownFragment(fragment: PrineZoDropDownFragment?) {
    fragment!!.let {
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      it.presenter = this.prineZoDropDownPresenterProvider.get()
    }
  }

  override fun injectVipStatusFragment(fragment: VipStatusFragment?) {
    fragment!!.let {
      // The sound player is looked up from baseComponent and passed through Preconditions.checkNotNullFromComponent before
      // assignment, in the same way as the resource handler.
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
      it.presenter = this.vipStatusPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  /**
   * Only the resource handler is set here. This fragment gets no presenter from this component.
   */
  override fun injectWelcomeTokensDropDownFragment(fragment: WelcomeTokensDropDownFragment?) {
    fragment!!.let {
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }

  override fun injectSlotsHomePageFragment(fragment: SlotsHomePageFragment?) {
    fragment!!.let {
      it.presenter = this.slotsHomePagePresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
    }
  }

  override fun injectTilesSubscreenFragment(fragment: TilesSubscreenFragment?) {
    fragment!!.let {
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
      it.presenter = this.tilesSubscreenPresenterProvider.get()
    }
  }

  /**
   * The presenter comes from activityComponent.scratchGamePresenterProvider, not from a provider
   * built in initializeInjector.
   */
  override fun injectScratchGameFragment(fragment: ScratchGameFragment?) {
    fragment!!.let {
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
      it.presenter = this.activityComponent.scratchGamePresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      // The resource handler is assigned to errorDictionary. This fragment has no resourceHandler
      // field set by this method.
      it.errorDictionary = resourceHandler
    }
  }

  /**
   * Besides the presenter, this fragment gets appPref, the resource handler and the sound player,
   * each looked up from baseComponent and passed through Preconditions.checkNotNullFromComponent.
   */
  override fun injectDevToolsFragment(fragment: DevToolsFragment?) {
    fragment!!.let {
      it.presenter = this.devToolsPresenterProvider.get()
      val appPref = this.activityComponent.baseComponent.getAppPref()
      Preconditions.checkNotNullFromComponent(appPref)
      it.appPref = appPref
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
    }
  }

  /**
   * This method sets eight fields. The resource handler and the sound player are each looked up
   * twice from baseComponent, once per field.
   */
  override fun injectTokenAwardedFragment(fragment: TokenAwardedFragment?) {
    fragment!!.let {
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
      // The presenter goes into presenter2, not presenter.
      it.presenter2 = this.tokenAwardedPresenterProvider.get()
      // This is a second lookup of the same getResourceHandler call used for resourceHandler
      // above, stored in errorResourceHandler.
      val errorResourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(errorResourceHandler)
      it.errorResourceHandler = errorResourceHandler
      // This is a second getSoundPlayer lookup, stored in soundPlayer4 alongside soundPlayer.
      val soundPlayer4 = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer4)
      it.soundPlayer4 = soundPlayer4
      // memoryInfo is injected only into this fragment in this class.
      val memoryInfo = this.activityComponent.baseComponent.getMemoryInfo()
      Preconditions.checkNotNullFromComponent(memoryInfo)
      it.memoryInfo = memoryInfo
    }
  }

  override fun injectFullScreenSweepFragment(fragment: FullScreenSweepFragment?) {
    fragment!!.let {
      it.presenter = this.fullScreenSweepPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
    }
  }

  /**
   * Only the sound player is injected here. This fragment gets no presenter or resource handler
   * from this component.
   */
  override fun injectSlidePageFragment(fragment: SlidePageFragment?) {
    fragment!!.let {
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
    }
  }

  override fun injectDashboardFragment(fragment: DashboardFragment?) {
    fragment!!.let {
      it.presenter = this.dashboardPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
      val soundPlayer = this.activityComponent.baseComponent.getSoundPlayer()
      Preconditions.checkNotNullFromComponent(soundPlayer)
      it.soundPlayer = soundPlayer
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
    }
  }

  /**
   * As with the scratch game fragment, the presenter comes from activityComponent's provider and
   * the resource handler is stored in errorDictionary.
   */
  override fun injectInstantWinGameFragment(fragment: InstantWinGameFragment?) {
    fragment!!.let {
      it.progressDialog = this.activityComponent.pchAppProgressDialogProvider.get()
      it.presenter = this.activityComponent.instantWinGamePresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.errorDictionary = resourceHandler
    }
  }

  /**
   * The presenter comes from rewardsDropDownPresenterProvider, which is built from
   * FragmentPresentersModule_ProvideRewardDropDownPresenterFactory.
   */
  override fun injectRewardsDropDownFragment(fragment: RewardsDropDownFragment?) {
    fragment!!.let {
      it.presenter = this.rewardsDropDownPresenterProvider.get()
      val resourceHandler = this.activityComponent.baseComponent.getResourceHandler()
      Preconditions.checkNotNullFromComponent(resourceHandler)
      it.resourceHandler = resourceHandler
    }
  }
  //endregion
}
