package pch.apps.pchsweeps.mvp.model.game.sbg;

/**
 * Model object for storing the results of a skill based game.
 */

public interface SkillBasedGameResult {


    /**
     * Getter for the 'All Time Tokens' value
     * @return  Value as a long
     */
    long getAllTimeTokens();

    /**
     * Getter for the 'Tokens' value
     * @return  Value as a long
     */
    long getTokens();

}
