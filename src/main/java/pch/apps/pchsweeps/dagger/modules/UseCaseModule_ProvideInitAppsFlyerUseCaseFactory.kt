/*
 * Creates InitAppsFlyerUseCaseImpl from an analytics manager engine, a user attribution service
 * and a MyTrueTime instance. All three are resolved on every get and passed in field order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.InitAppsFlyerUseCaseImpl

/**
 * Its three dependency providers are held for the factory's lifetime but consulted only inside
 * get.
 */
public class UseCaseModule_ProvideInitAppsFlyerUseCaseFactory(
  public val module: UseCaseModule,
  public val analyticsManagerEngine: Provider<AnalyticsManagerEngine>,
  public val userAttributionService: Provider<UserAttributionService>,
  public val myTrueTime: Provider<MyTrueTime>,
) : Provider<InitAppsFlyerUseCaseImpl> {
  public override fun `get`(): InitAppsFlyerUseCaseImpl {
    // Each provider is resolved here on every call. A failing lookup prevents this use case from
    // being built, and the lookups before it have already run.
    return InitAppsFlyerUseCaseImpl(analyticsManagerEngine.get(),
        userAttributionService.get(), myTrueTime.get())
  }
}
