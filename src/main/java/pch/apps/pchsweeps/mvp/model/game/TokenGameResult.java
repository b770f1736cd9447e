package pch.apps.pchsweeps.mvp.model.game;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission;

/**
 * Built in code, not by Gson; userTypePermission is null until its setter is called.
 */
public class TokenGameResult {

    private int    tokenMultiplier;
    /**
     * All-time tokens are held as a string here, while SkillBasedGameResult exposes them as a
     * long.
     */
    private String mAllTimeTokens;
    private GameData gameData;
    private UserTypePermission userTypePermission;

    /**
     * Constructor used to create a new token game result
     * @param tokenMultiplier   The multiplier by which the final score will be multiplied to obtain a tokens
     * @param allTimeTokens     The total (all time) number of tokens
     * @param gameData          The game data
     */
    public TokenGameResult(int tokenMultiplier, String allTimeTokens, GameData gameData) {

        this.tokenMultiplier = tokenMultiplier;
        mAllTimeTokens = allTimeTokens;
        this.gameData = gameData;

    }

    public String getAllTimeTokens() {
        return mAllTimeTokens;
    }

    public GameData getGameData() {
        return gameData;
    }

    public int getTokenMultiplier() {
        return tokenMultiplier;
    }

    public UserTypePermission getUserTypePermission() {
        return userTypePermission;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public void setTokenMultiplier(int tokenMultiplier) {
        this.tokenMultiplier = tokenMultiplier;
    }

    public void setUserTypePermission(UserTypePermission userTypePermission) {
        this.userTypePermission = userTypePermission;
    }
} // END of class
