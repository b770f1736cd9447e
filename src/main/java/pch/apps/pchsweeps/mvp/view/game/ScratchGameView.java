/*
 * Scratch game view contract that adds showing a result from game data and a result type string.
 */
package pch.apps.pchsweeps.mvp.view.game;

import pch.apps.pchsweeps.mvp.model.game.GameData;
import pch.apps.pchsweeps.mvp.view.BaseGameView;

public interface ScratchGameView extends BaseGameView {

    void showGameResult(GameData gameData, String gameResultType);
}
