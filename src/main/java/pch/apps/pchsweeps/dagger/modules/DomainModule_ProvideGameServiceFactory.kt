/*
 * Supplies a GameService on demand by taking one value from each of four providers and wrapping
 * them in a new GameServiceImpl on every get call. The providers are called in field order, but
 * the constructor wants a different order, so the values are held in locals first.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.game.GameServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.persistence.game.GameDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.services.game.GameService

class DomainModule_ProvideGameServiceFactory(
    val module: DomainModule,
    val gameDAOProvider: Provider<GameDAO>,
    val appPrefProvider: Provider<AppPref>,
    val appDataServiceProvider: Provider<AppDataService>,
    val tokenBankServiceProvider: Provider<TokenBankService>
) : Provider<GameService> {
    override fun get(): GameService {
        // Dependencies are fetched in declaration order, then passed in the constructor's order
        val gameDAO = gameDAOProvider.get()
        val appPref = appPrefProvider.get()
        val appDataService = appDataServiceProvider.get()
        val tokenBankService = tokenBankServiceProvider.get()
        // Argument order follows the constructor, not the fetch order: app data service, token
        // bank service, DAO, then preferences.
        return GameServiceImpl(
            appDataService,
            tokenBankService,
            gameDAO,
            appPref
        )
    }
}
