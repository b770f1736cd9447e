/*
 * Builds the presenter from the secret_spot package whenever the dependency graph asks this
 * Provider for one. It pulls a value from each of its injected Providers and passes them straight
 * to the JallaLorPresenterImpl constructor. The providers are given once, at construction, and
 * kept as read-only properties. Nothing else is stored, so the factory holds no state between
 * calls. Each get() call constructs a new presenter. Whether the collaborators it receives are
 * shared or fresh depends on how each Provider was bound elsewhere.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ForceUpdateCarouselUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselListUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselPathUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ToggleTestingModeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.ResetCoachingLayerExperienceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.SetNextTreasureChestExperienceUseCase
import pch.apps.pchsweeps.mvp.presenter.secret_spot.JallaLorPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Supplies a JallaLorPresenterImpl that needs twelve collaborators. They cover carousel
 * handling, testing mode, coaching layer reset, the treasure chest experience, analytics and the
 * sell-user-data flag.
 */
class PresentersModule_ProvideJallaLorPresenterFactory(val module: PresentersModule,
                                                         val pathHelperProvider: Provider<ActionPathHelper>,
                                                         val appDataServiceProvider: Provider<AppDataService>,
                                                         val calvaRaServiceProvider: Provider<CalvaRaService>,
                                                         val getCarouselListUseCaseProvider: Provider<GetCarouselListUseCase>,
                                                         val getCarouselPathUseCaseProvider: Provider<GetCarouselPathUseCase>,
                                                         val forceUpdateCarouselUseCaseProvider: Provider<ForceUpdateCarouselUseCase>,
                                                         val testingModeCheckUseCaseProvider: Provider<TestingModeCheckUseCase>,
                                                         val toggleTestingModeUseCaseProvider: Provider<ToggleTestingModeUseCase>,
                                                         val resetCoachingLayerExperienceUseCaseProvider: Provider<ResetCoachingLayerExperienceUseCase>,
                                                         val setNextTreasureChestExperienceUseCaseProvider: Provider<SetNextTreasureChestExperienceUseCase>,
                                                         val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
                                                         val getSellUserDataFlagUseCaseProvider: Provider<GetSellUserDataFlagUseCase>
) : Provider<JallaLorPresenterImpl> {

    // Calls get() on every provider each time, in the order they are written, so a provider that
    // creates its value lazily runs at that point. If any of them throws, the exception leaves
    // this method and no presenter is built.
    override fun get(): JallaLorPresenterImpl {
        // Arguments are positional, so their order must follow the JallaLorPresenterImpl
        // constructor's parameters. Adding or removing a collaborator means changing the class's
        // properties, this list and the constructor together.
        return JallaLorPresenterImpl(
                pathHelperProvider.get(),
                appDataServiceProvider.get(),
                calvaRaServiceProvider.get(),
                getCarouselListUseCaseProvider.get(),
                getCarouselPathUseCaseProvider.get(),
                forceUpdateCarouselUseCaseProvider.get(),
                testingModeCheckUseCaseProvider.get(),
                toggleTestingModeUseCaseProvider.get(),
                resetCoachingLayerExperienceUseCaseProvider.get(),
                setNextTreasureChestExperienceUseCaseProvider.get(),
                analyticsManagerEngineProvider.get(),
                getSellUserDataFlagUseCaseProvider.get())
    }

}
