/*
 * Supplies SetUpAppNexusSDKUseCaseImpl wired to the AnalyticsManagerEngine from its provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.SetUpAppNexusSDKUseCaseImpl

/**
 * The factory is typed as a Provider of the concrete class, so consumers receive
 * SetUpAppNexusSDKUseCaseImpl directly. The analytics engine is fetched only when get() runs.
 */
class UseCaseModule_ProvideSetupAppNexusSDKUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>
) : Provider<SetUpAppNexusSDKUseCaseImpl> {
  /**
   * Each call returns a new instance.
   */
  override fun get(): SetUpAppNexusSDKUseCaseImpl =
      SetUpAppNexusSDKUseCaseImpl(analyticsManagerEngineProvider.get())
}
