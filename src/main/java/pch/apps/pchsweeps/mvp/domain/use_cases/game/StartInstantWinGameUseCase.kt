/*
 * Declares how an instant-win game is started for a token amount.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import rx.Observable

interface StartInstantWinGameUseCase {
    fun startGame(tokens: Int, isFromEss: String?): Observable<TokenGameResult>
}
