/*
 * Supplies the guest token status drop-down presenter, built from an ActionPathHelper and a use
 * case for pre-banked treasure chest tokens. Both are pulled from their providers on each get
 * call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetTreasureChestPreBankedTokensUseCase
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.GuestTokenStatusDropDownPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.GuestTokenStatusDropDownPresenter

class FragmentPresentersModule_ProvideGuestTokenStatusDropDownPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val getTreasureChestPreBankedTokensUseCaseProvider:
      Provider<GetTreasureChestPreBankedTokensUseCase>
) : Provider<GuestTokenStatusDropDownPresenter> {
  /**
   * Arguments follow the constructor's order, the helper first and then the use case. A new
   * presenter is returned each time.
   */
  override fun get(): GuestTokenStatusDropDownPresenter = GuestTokenStatusDropDownPresenterImpl(
      actionPathHelperProvider.get(), getTreasureChestPreBankedTokensUseCaseProvider.get()
  )
}
