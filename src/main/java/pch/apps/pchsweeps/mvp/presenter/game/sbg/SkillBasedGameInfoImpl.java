/*
 * Adapts SkillBasedGameDetails to the SkillBasedGameInfo view contract by copying two values once,
 * at construction.
 */
package pch.apps.pchsweeps.mvp.presenter.game.sbg;

import pch.apps.pchsweeps.mvp.domain.services.game.SkillBasedGameDetails;
import pch.apps.pchsweeps.mvp.view.game.sbg.SkillBasedGameInfo;

public class SkillBasedGameInfoImpl implements SkillBasedGameInfo {
    public final int points;
    public final String name;

    public SkillBasedGameInfoImpl(SkillBasedGameDetails details) {
        this.points = details.getScoreMultiplier2();
        this.name = details.getSecurityToken2();
    }

    /**
     * Later changes to the details object are not seen here; getGameName returns the value read
     * from getSecurityToken2, and getGameId the one from getScoreMultiplier2.
     */
    @Override
    public String getGameName() { return this.name; }

    @Override
    public int getGameId() {return this.points; }
}
