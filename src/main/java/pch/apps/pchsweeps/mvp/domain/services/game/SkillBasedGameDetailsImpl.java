/*
 * Copies three values from a skill game init response into final fields and exposes them through
 * the interface getters. The constructor reads everything up front, so the object holds a fixed
 * snapshot and never touches the response again.
 */
package pch.apps.pchsweeps.mvp.domain.services.game;

import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameInit;

public class SkillBasedGameDetailsImpl implements SkillBasedGameDetails {

    public final String alias;

    public final int scoreMultiplier;

    public final String securityToken;

    /**
     * Each line walks sbgi.getData() afresh; a null data or game object throws
     * NullPointerException before construction finishes.
     */
    public SkillBasedGameDetailsImpl(SkillBasedGameInit sbgi) {
        alias = sbgi.getData().getGame().getAlias();
        scoreMultiplier = sbgi.getData().getScoreMultiplier();
        securityToken = sbgi.getData().getSecurityToken();
    }

    @Override
    public final String getSecurityToken2() {
        return securityToken;
    }

    @Override
    public final int getScoreMultiplier2() {
        return scoreMultiplier;
    }

    @Override
    public final String getAlias2() {
        return alias;
    }
}
