/*
 * Supplies the skill-based game activity presenter from an ActionPathHelper, the game and session
 * services, a game-over use case and a wall-tile tracking use case. The stored PresentersModule is
 * never touched by get(), so the result depends only on the five providers. A provider that throws
 * stops get() before any later provider is asked and before a presenter exists.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SkillBasedGameOverUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.presenter.game.sbg.SkillGameActivityPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Resolves five providers in constructor order and returns a new presenter on every call.
 */
class PresentersModule_ProvideGameActivityPresenterFactory(val module: PresentersModule, val actionPathHelperProvider: Provider<ActionPathHelper>, val gameServiceProvider: Provider<GameService>, val sessionServiceProvider: Provider<SessionService>, val skillBasedGameOverUseCaseProvider: Provider<SkillBasedGameOverUseCase>, val trackWallTileUseCaseProvider: Provider<TrackWallTileUseCase>) : Provider<SkillGameActivityPresenterImpl> {

    override fun get(): SkillGameActivityPresenterImpl {
        val actionPathHelper: ActionPathHelper = actionPathHelperProvider.get()
        val gameService: GameService = gameServiceProvider.get()
        val sessionService: SessionService = sessionServiceProvider.get()
        val skillBasedGameOverUseCase: SkillBasedGameOverUseCase = skillBasedGameOverUseCaseProvider.get()
        val trackWallTileUseCase: TrackWallTileUseCase = trackWallTileUseCaseProvider.get()
        // Nothing is cached here: each call resolves all five providers again, so whether two
        // presenters share a service instance depends on how those providers are scoped.
        return SkillGameActivityPresenterImpl(actionPathHelper, gameService, sessionService, skillBasedGameOverUseCase, trackWallTileUseCase)
    }

}
