/*
 * Snapshots a game result for display: tokens stay numeric, all-time tokens become text through
 * String.valueOf, and the caller's third-row string becomes the label.
 */
package pch.apps.pchsweeps.mvp.presenter.game.sbg;

import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult;

public class SkillBasedGameResultInfoImpl {
    public final String allTimeTokens;
    public final String label;
    public final long tokens;

    public SkillBasedGameResultInfoImpl(SkillBasedGameResult result, String thirdRow){
        this.tokens = result.getTokens();
        this.label =  thirdRow;
        this.allTimeTokens = String.valueOf(result.getAllTimeTokens());
    }
}
