/*
 * Declares how a skill-based game score is submitted with its game id, wager and path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult
import rx.Observable

interface SkillBasedGameOverUseCase {
    fun submitScore(score: Int,
                    gameId: String?,
                    wager: String?,
                    path: String?) : Observable<SkillBasedGameResult>
}
