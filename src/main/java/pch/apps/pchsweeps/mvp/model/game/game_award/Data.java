/*
 * Game award payload that Gson fills from the keys gameId, score, tokenDescription,
 * tokenMultiplier and tokens. Callers read it through the getters, while the setters let code
 * build or adjust one by hand.
 */
package pch.apps.pchsweeps.mvp.model.game.game_award;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("gameId")
    @Expose
    private String gameId;
    /**
     * The numeric fields are boxed Integers, so a missing key leaves null. Assigning a getter's
     * null result to an int throws NullPointerException.
     */
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("tokenDescription")
    @Expose
    private String tokenDescription;
    /**
     * Kept separate from tokens. This class does no arithmetic linking score, multiplier and
     * tokens, so any total is the value exactly as the server sent it.
     */
    @SerializedName("tokenMultiplier")
    @Expose
    private Integer tokenMultiplier;
    @SerializedName("tokens")
    @Expose
    private Integer tokens;

    /**
     *
     * @return
     * The gameId
     */
    public String getGameId() {
        return gameId;
    }

    /**
     *
     * @return
     * The score
     */
    public Integer getScore() {
        return score;
    }

    /**
     *
     * @return
     * The tokenDescription
     */
    public String getTokenDescription() {
        return tokenDescription;
    }

    /**
     *
     * @return
     * The tokenMultiplier
     */
    public Integer getTokenMultiplier() {
        return tokenMultiplier;
    }

    /**
     *
     * @return
     * The tokens
     */
    public Integer getTokens() {
        return tokens;
    }

    /**
     *
     * @param gameId
     * The gameId
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     *
     * @param score
     * The score
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     *
     * @param tokenDescription
     * The tokenDescription
     */
    public void setTokenDescription(String tokenDescription) {
        this.tokenDescription = tokenDescription;
    }

    /**
     *
     * @param tokenMultiplier
     * The tokenMultiplier
     */
    public void setTokenMultiplier(Integer tokenMultiplier) {
        this.tokenMultiplier = tokenMultiplier;
    }

    /**
     *
     * @param tokens
     * The tokens
     */
    public void setTokens(Integer tokens) {
        this.tokens = tokens;
    }

}
