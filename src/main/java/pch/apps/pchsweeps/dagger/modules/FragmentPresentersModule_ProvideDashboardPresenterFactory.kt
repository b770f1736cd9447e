/*
 * Builds the dashboard presenter from twenty-six injected providers. get first pulls one value
 * from every provider into a local, then passes all twenty-six to DashboardPresenterImpl in that
 * constructor's own positional order, which differs from the order the providers are declared and
 * fetched. Each call produces a new presenter. Any sharing of services between presenters comes
 * from the providers, not from this class.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.CarouselSetUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ContentPathCompletedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselTransitionAnimationUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.MissionEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.CheckShowCoachingLayerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.CheckDailyCashEnabledUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.GetEntryTypeCPNameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.PopQueueHeadUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusStatusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaEnableCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetAdBonusPathUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetPendingModalUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelOpenedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.TrackCalvaRaBonusShownUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.hub_load.HubLoadEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots.GetSlotsTileDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackTileClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenter

/**
 * Typed as Provider of DashboardPresenter, so callers get the interface without casting.
 */
class FragmentPresentersModule_ProvideDashboardPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val vipServiceProvider: Provider<VipService>,
  @JvmField val trackTileClickUseCaseProvider: Provider<TrackTileClickUseCase>,
  @JvmField val getEntryTypeCPNameUseCaseProvider: Provider<GetEntryTypeCPNameUseCase>,
  @JvmField val popQueueHeadUseCaseProvider: Provider<PopQueueHeadUseCase>,
  @JvmField val carouselSetUpUseCaseProvider: Provider<CarouselSetUpUseCase>,
  @JvmField val contentPathCompletedUseCaseProvider: Provider<ContentPathCompletedUseCase>,
  @JvmField val getCarouselTransitionAnimationUseCaseProvider:
      Provider<GetCarouselTransitionAnimationUseCase>,
  @JvmField val missionEventsUseCaseProvider: Provider<MissionEventsUseCase>,
  @JvmField val hubLoadEventUseCaseProvider: Provider<HubLoadEventUseCase>,
  @JvmField val getSlotsTileDataUseCaseProvider: Provider<GetSlotsTileDataUseCase>,
  @JvmField val refreshCloudVariablesUseCaseProvider:
      Provider<RefreshCloudVariablesUseCase>,
  @JvmField val testingModeCheckUseCaseProvider:
      Provider<TestingModeCheckUseCase>,
  @JvmField val checkShowCoachingLayerUseCaseProvider:
      Provider<CheckShowCoachingLayerUseCase>,
  @JvmField val showTreasureChestUseCaseProvider:
      Provider<ShowTreasureChestUseCase>,
  @JvmField val calvaRaSwivelOpenedUseCaseProvider:
      Provider<CalvaRaSwivelOpenedUseCase>,
  @JvmField val exclusiveSweepEventsUseCaseProvider:
      Provider<ExclusiveSweepEventsUseCase>,
  @JvmField val trackCalvaRaBonusShownUseCaseProvider:
      Provider<TrackCalvaRaBonusShownUseCase>,
  @JvmField val checkDailyCashEnabledUseCaseProvider:
      Provider<CheckDailyCashEnabledUseCase>,
  @JvmField val addEntryUseCaseProvider: Provider<AddEntryUseCase>,
  @JvmField val calvaRaGetAdBonusPathUseCaseProvider:
      Provider<CalvaRaGetAdBonusPathUseCase>,
  @JvmField val calvaRaEnableCheckUseCaseProvider: Provider<CalvaRaEnableCheckUseCase>,
  @JvmField val calvaRaGetPendingModalUseCaseProvider:
      Provider<CalvaRaGetPendingModalUseCase>,
  @JvmField val calvaRaCheckBonusStatusUseCaseProvider:
      Provider<CalvaRaCheckBonusStatusUseCase>
) : Provider<DashboardPresenter> {
  // All providers are read before the constructor runs, so if any get throws, no presenter is
  // built and the providers after it are not read.
  override fun get(): DashboardPresenter {
    // Providers are queried in declaration order; the presenter takes them in its own order.
    val actionPathHelper = actionPathHelperProvider.get()
    // actionPathHelper, fetched just above, is the last constructor argument, while appDataService
    // here becomes the first.
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val vipService = vipServiceProvider.get()
    // trackTileClickUseCase is read fifth but passed twenty-fourth, between
    // getSlotsTileDataUseCase and showTreasureChestUseCase.
    val trackTileClickUseCase = trackTileClickUseCaseProvider.get()
    // These two queue use cases go in thirteenth and fourteenth, right after addEntryUseCase.
    val getEntryTypeCPNameUseCase = getEntryTypeCPNameUseCaseProvider.get()
    val popQueueHeadUseCase = popQueueHeadUseCaseProvider.get()
    // The three carousel use cases read here keep their relative order and fill argument slots
    // four to six.
    val carouselSetUpUseCase = carouselSetUpUseCaseProvider.get()
    val contentPathCompletedUseCase = contentPathCompletedUseCaseProvider.get()
    val getCarouselTransitionAnimationUseCase = getCarouselTransitionAnimationUseCaseProvider.get()
    // missionEventsUseCase is the seventh argument. hubLoadEventUseCase and
    // getSlotsTileDataUseCase, read next, are the twenty-second and twenty-third.
    val missionEventsUseCase = missionEventsUseCaseProvider.get()
    val hubLoadEventUseCase = hubLoadEventUseCaseProvider.get()
    val getSlotsTileDataUseCase = getSlotsTileDataUseCaseProvider.get()
    // refreshCloudVariablesUseCase is read before testingModeCheckUseCase but passed after it,
    // ninth versus eighth, and the constructor pairs them by position.
    val refreshCloudVariablesUseCase = refreshCloudVariablesUseCaseProvider.get()
    val testingModeCheckUseCase = testingModeCheckUseCaseProvider.get()
    // checkShowCoachingLayerUseCase is tenth, while showTreasureChestUseCase on the next line is
    // twenty-fifth.
    val checkShowCoachingLayerUseCase = checkShowCoachingLayerUseCaseProvider.get()
    val showTreasureChestUseCase = showTreasureChestUseCaseProvider.get()
    // Though read first of the CalvaRa group, calvaRaSwivelOpenedUseCase is passed twentieth,
    // after the four CalvaRa use cases read below, and is followed by
    // trackCalvaRaBonusShownUseCase at twenty-one.
    val calvaRaSwivelOpenedUseCase = calvaRaSwivelOpenedUseCaseProvider.get()
    // exclusiveSweepEventsUseCase is passed fifteenth, immediately after popQueueHeadUseCase.
    val exclusiveSweepEventsUseCase = exclusiveSweepEventsUseCaseProvider.get()
    val trackCalvaRaBonusShownUseCase = trackCalvaRaBonusShownUseCaseProvider.get()
    // checkDailyCashEnabledUseCase and addEntryUseCase are passed eleventh and twelfth.
    val checkDailyCashEnabledUseCase = checkDailyCashEnabledUseCaseProvider.get()
    val addEntryUseCase = addEntryUseCaseProvider.get()
    // The four CalvaRa use cases are read as ad bonus path, enable check, pending modal, bonus
    // status. They are passed in slots sixteen to nineteen as bonus status, enable check, ad bonus
    // path, pending modal.
    val calvaRaGetAdBonusPathUseCase = calvaRaGetAdBonusPathUseCaseProvider.get()
    val calvaRaEnableCheckUseCase = calvaRaEnableCheckUseCaseProvider.get()
    val calvaRaGetPendingModalUseCase = calvaRaGetPendingModalUseCaseProvider.get()
    val calvaRaCheckBonusStatusUseCase = calvaRaCheckBonusStatusUseCaseProvider.get()
    // Arguments are bound by position, so this list must follow DashboardPresenterImpl's parameter
    // order. Adding a dependency means adding a field above and a local, then inserting the local
    // at the matching slot here.
    return DashboardPresenterImpl(appDataService, sessionService, vipService,
        carouselSetUpUseCase, contentPathCompletedUseCase, getCarouselTransitionAnimationUseCase,
        missionEventsUseCase, testingModeCheckUseCase, refreshCloudVariablesUseCase,
        checkShowCoachingLayerUseCase, checkDailyCashEnabledUseCase, addEntryUseCase,
        getEntryTypeCPNameUseCase, popQueueHeadUseCase, exclusiveSweepEventsUseCase,
        calvaRaCheckBonusStatusUseCase, calvaRaEnableCheckUseCase,
        calvaRaGetAdBonusPathUseCase, calvaRaGetPendingModalUseCase,
        calvaRaSwivelOpenedUseCase, trackCalvaRaBonusShownUseCase, hubLoadEventUseCase,
        getSlotsTileDataUseCase, trackTileClickUseCase, showTreasureChestUseCase,
        actionPathHelper)
  }
}
