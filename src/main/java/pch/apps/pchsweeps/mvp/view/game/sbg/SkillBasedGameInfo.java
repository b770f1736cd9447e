/*
 * Read-only description of a skill-based game: its numeric id and its name.
 */
package pch.apps.pchsweeps.mvp.view.game.sbg;

public interface SkillBasedGameInfo {
    int getGameId();

    String getGameName();
}
