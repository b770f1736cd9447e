/*
 * Declares what a skill game screen's presenter offers: loading game details by action id and
 * handling the final score.
 */
package pch.apps.pchsweeps.mvp.presenter.game.sbg

import pch.apps.pchsweeps.mvp.presenter.game.BaseGamePresenter
import pch.apps.pchsweeps.mvp.view.game.sbg.SkillGameActivityView

interface SkillGameActivityPresenter :
    BaseGamePresenter<SkillGameActivityView> {
    fun getUserGameDetails(actionId: Int)

    fun onGameOver(actionId: Int, securityToken: String, score: String, unadjustedScore: String)
}
