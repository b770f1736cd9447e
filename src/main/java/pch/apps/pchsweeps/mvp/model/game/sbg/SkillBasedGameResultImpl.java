/*
 * Token result of a skill-based game, with values fixed at construction. The no-argument form sets
 * the all-time total to -1 and the tokens earned to 0.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

public class SkillBasedGameResultImpl implements SkillBasedGameResult {

    private long mAllTimeTokens;
    private long mTokensEarned;

    public SkillBasedGameResultImpl() {
        mAllTimeTokens = -1;
        mTokensEarned = 0;
    }

    @Override
    public long getAllTimeTokens() {
        return mAllTimeTokens;
    }

    @Override
    public long getTokens() {
        return mTokensEarned;
    }

    public SkillBasedGameResultImpl(long allTimeTokens, long tokensEarned) {

        mAllTimeTokens = allTimeTokens;
        mTokensEarned = tokensEarned;
    }
}
