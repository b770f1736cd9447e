/*
 * Supplies an OpenTreasureChestUseCaseImpl that depends on eight services: app data, the session,
 * CalvaRaService, PreBankCalvaRaEntriesService, the treasure chest, the token bank,
 * SplashLogService and CalvaRaLogService. get() asks each provider once, top to bottom, then
 * passes the eight values positionally to the constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.OpenTreasureChestUseCaseImpl

/**
 * Field order matches both the fetch order in get() and the constructor's parameter order. Adding
 * or removing a dependency means updating all three places together.
 */
class UseCaseModule_ProvidesOpenTreasureChestUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val calvaRaServiceProvider: Provider<CalvaRaService>,
    @JvmField val treasureChestServiceProvider: Provider<TreasureChestService>,
    @JvmField val preBankCalvaRaEntriesServiceProvider: Provider<PreBankCalvaRaEntriesService>,
    @JvmField val tokenBankServiceProvider: Provider<TokenBankService>,
    @JvmField val splashLogServiceProvider: Provider<SplashLogService>,
    @JvmField val calvaRaLogServiceProvider: Provider<CalvaRaLogService>
) : Provider<OpenTreasureChestUseCaseImpl> {

    override fun get(): OpenTreasureChestUseCaseImpl {
        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val calvaRaService = calvaRaServiceProvider.get()
        val treasureChestService = treasureChestServiceProvider.get()
        val preBankCalvaRaEntriesService = preBankCalvaRaEntriesServiceProvider.get()
        val tokenBankService = tokenBankServiceProvider.get()
        val splashLogService = splashLogServiceProvider.get()
        val calvaRaLogService = calvaRaLogServiceProvider.get()
        // Arguments are passed by position in the order they were fetched. No service is built or
        // altered here; each is passed on exactly as its provider returned it.
        return OpenTreasureChestUseCaseImpl(
            appDataService,
            sessionService,
            calvaRaService,
            treasureChestService,
            preBankCalvaRaEntriesService,
            tokenBankService,
            splashLogService,
            calvaRaLogService
        )
    }
}
