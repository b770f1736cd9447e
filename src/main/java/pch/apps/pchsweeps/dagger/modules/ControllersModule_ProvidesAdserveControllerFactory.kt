/*
 * Builds the AdServeController from twelve collaborators: an ActivityHandler, AppPref, three ad
 * helpers, four domain services (session, game, token bank, app data) and three ad use cases. Each
 * get() resolves the twelve providers in declaration order and passes the results by position into
 * a new AdServeController. The result is typed as ActionController. That matches the
 * adserveControllerProvider parameter of the action controller factory, where it can be supplied.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.AppNexusParamsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelper
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchsweeps.utils.ad.AdHelper
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The class stores providers rather than resolved values, so none of the twelve dependencies is
 * obtained until get() is called. Each call obtains them again from their providers.
 */
class ControllersModule_ProvidesAdserveControllerFactory(
    val controllersModule: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>,
    val adHelperProvider: Provider<AdHelper>,
    val adAppLovinMAXInterstitialHelperProvider: Provider<AdAppLovinMAXInterstitialHelper>,
    val adAppLovinMAXRewardedVideoHelperProvider: Provider<AdAppLovinMAXRewardedVideoHelper>,
    val sessionServiceProvider: Provider<SessionService>,
    val gameServiceProvider: Provider<GameService>,
    val tokenBankServiceProvider: Provider<TokenBankService>,
    val appDataServiceProvider: Provider<AppDataService>,
    val logAdAttemptEventUseCaseProvider: Provider<LogAdAttemptEventUseCase>,
    val logRewardedVideoNotOfferedUseCaseProvider: Provider<LogRewardedVideoNotOfferedUseCase>,
    val appNexusParamsUseCaseProvider: Provider<AppNexusParamsUseCase>
) : Provider<ActionController>{
    /**
     * Callers see only the ActionController base type; the concrete AdServeController is hidden
     * behind it.
     */
    override fun get(): ActionController {
        val activityHandler = activityHandlerProvider.get()
        val appPref = appPrefProvider.get()
        val adHelper = adHelperProvider.get()
        val adAppLovinMAXInterstitialHelper = adAppLovinMAXInterstitialHelperProvider.get()
        val adAppLovinMAXRewardedVideoHelper = adAppLovinMAXRewardedVideoHelperProvider.get()
        val sessionService = sessionServiceProvider.get()
        val gameService = gameServiceProvider.get()
        val tokenBankService = tokenBankServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val logAdAttemptEventUseCase = logAdAttemptEventUseCaseProvider.get()
        val logRewardedVideoNotOfferedUseCase = logRewardedVideoNotOfferedUseCaseProvider.get()
        val appNexusParamsUseCase = appNexusParamsUseCaseProvider.get()
        // The argument order follows the AdServeController constructor exactly. When parameters
        // change there, this list and the constructor parameters of this class both have to change
        // with them.
        return AdServeController(activityHandler, appPref, adHelper, adAppLovinMAXInterstitialHelper, adAppLovinMAXRewardedVideoHelper, sessionService, gameService, tokenBankService, appDataService, logAdAttemptEventUseCase, logRewardedVideoNotOfferedUseCase, appNexusParamsUseCase)
    }


}
