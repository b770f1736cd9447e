/*
 * Skill-based game view contract on top of BaseGameView: it shows a game's name and URL, its
 * details and its result info.
 */
package pch.apps.pchsweeps.mvp.view.game.sbg;

import pch.apps.pchsweeps.mvp.presenter.game.sbg.SkillBasedGameResultInfoImpl;
import pch.apps.pchsweeps.mvp.view.BaseGameView;

public interface SkillGameActivityView extends BaseGameView {
   void showGameInfo(String gameName, String gameUrl);

   void showGameDetails(SkillBasedGameInfo gameInfo);

   void showGameResultInfo(SkillBasedGameResultInfoImpl resultInfo);
}
