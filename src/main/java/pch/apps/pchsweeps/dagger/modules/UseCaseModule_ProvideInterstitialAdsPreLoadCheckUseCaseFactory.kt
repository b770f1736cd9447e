/*
 * Supplies InterstitialAdsPreLoadCheckUseCaseImpl built from a session service and an app data
 * service. The constructor receives app data first, opposite to the field order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.InterstitialAdsPreLoadCheckUseCaseImpl

public class UseCaseModule_ProvideInterstitialAdsPreLoadCheckUseCaseFactory(
  public val module: UseCaseModule,
  public val sessionService: Provider<SessionService>,
  public val appDataService: Provider<AppDataService>,
) : Provider<InterstitialAdsPreLoadCheckUseCaseImpl> {
  public override fun `get`(): InterstitialAdsPreLoadCheckUseCaseImpl {
    // The session is resolved before app data, even though it is passed second.
    val session = sessionService.get()
    val appData = appDataService.get()
    // The arguments are swapped relative to the fields; the constructor expects app data, then
    // session.
    return InterstitialAdsPreLoadCheckUseCaseImpl(appData, session)
  }
}
