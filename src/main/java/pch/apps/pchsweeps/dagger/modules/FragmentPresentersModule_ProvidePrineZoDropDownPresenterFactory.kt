/*
 * Builds the PrineZo drop-down presenter by taking one ActionPathHelper, one FetchPrineZoUseCase
 * and one FetchRewardsUrlUseCase from their providers and passing them to the presenter's
 * constructor in that fixed order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status.FetchPrineZoUseCase
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.PrineZoDropDownPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Supplies PrineZoDropDownPresenterImpl; no caching here, so each get() yields a separate
 * presenter.
 */
class FragmentPresentersModule_ProvidePrineZoDropDownPresenterFactory
    (val module: FragmentPresentersModule,
     val actionPathHelperProvider: Provider<ActionPathHelper>,
     val fetchPrineZoUseCaseProvider: Provider<FetchPrineZoUseCase>,
     val fetchRewardsUrlUseCaseProvider: Provider<FetchRewardsUrlUseCase>)
    : Provider<PrineZoDropDownPresenterImpl> {

    // Every call fetches each dependency again, so whether two presenters share a helper or use
    // case depends on how those providers are scoped, not on this factory.
    override fun get(): PrineZoDropDownPresenterImpl {
        val actionPathHelper = actionPathHelperProvider.get()
        val fetchPrineZoUseCase = fetchPrineZoUseCaseProvider.get()
        val fetchRewardsUrlUseCase = fetchRewardsUrlUseCaseProvider.get()
        return PrineZoDropDownPresenterImpl(actionPathHelper,
                fetchPrineZoUseCase,
                fetchRewardsUrlUseCase)
    }
}
