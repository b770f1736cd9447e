package pch.apps.pchsweeps.mvp.domain.services.game;

/**
 * Read-only view of a skill game's security token, score multiplier and alias.
 */
public interface SkillBasedGameDetails {

    String getSecurityToken2();

    int getScoreMultiplier2();

    String getAlias2();
}
