/*
 * Supplies the VIP status use case as its concrete class rather than as an interface. Each get()
 * builds a new GetVipStatusUseCaseImpl from the session service and the VIP service, read from
 * their providers in that order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.GetVipStatusUseCaseImpl

class UseCaseModule_ProvideGetVipStatusUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    vipServiceProvider: Provider<VipService>
  ) : Provider<GetVipStatusUseCaseImpl> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val vipServiceProvider: Provider<VipService> = vipServiceProvider

  override fun get(): GetVipStatusUseCaseImpl = GetVipStatusUseCaseImpl(
      sessionServiceProvider.get(), vipServiceProvider.get())
}
