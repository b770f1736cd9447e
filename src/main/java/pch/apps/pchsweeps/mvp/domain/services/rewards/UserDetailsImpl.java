package pch.apps.pchsweeps.mvp.domain.services.rewards;

/**
 * Builds a user's reward snapshot from the model user details, copying balances and the spin flag
 * and wrapping the level details in a new LevelImpl. Everything read from the model is final; the
 * only mutable state is the spun flag, which setSpun and isSpun share. getTokenBalance hands out a
 * view over the two stored balance fields rather than holding a separate balance object.
 */
public class UserDetailsImpl implements UserDetails {

    public final long balance, allTimeToken;
    public final LevelImpl level;
    public final boolean hasRewardsSpin;

    /**
     * Not taken from the model, so it starts false until setSpun is called.
     */
    public boolean spun;

    public UserDetailsImpl(final pch.apps.pchsweeps.mvp.model.rewards.UserDetails ud) {
        this.balance = ud.getBalance();
        this.allTimeToken = ud.getAllTimeToken();
        // The level name comes from the user details, not from the level details object, and is
        // passed in separately.
        this.level = new LevelImpl(ud.getLevelDetails(), ud.getLevelName());
        this.hasRewardsSpin = ud.isHasRewardsSpin();
    }

    @Override
    public final LevelImpl getLevel() {
        return this.level;
    }

    @Override
    public final boolean hasRewardsSpin() {
        return hasRewardsSpin;
    }

    /**
     * Each call creates a new anonymous TokenBalance; since it reads the final fields, every
     * instance returns the same numbers.
     */
    @Override
    public final TokenBalance getTokenBalance() {
        return new TokenBalance() {
            @Override
            public final long getBalance() {
                return balance;
            }

            @Override
            public final long getAllTimeToken() {
                return allTimeToken;
            }
        };
    }

    @Override
    public final void setSpun(boolean spun) {
        this.spun = spun;
    }

    @Override
    public final boolean isSpun() {
        return spun;
    }
}
