package pch.apps.pchsweeps.mvp.domain.services.rewards;

/**
 * User reward state: spin availability, level, token balance, and a settable spun flag.
 */
public interface UserDetails {

    boolean hasRewardsSpin();

    LevelImpl getLevel();

    TokenBalance getTokenBalance();

    void setSpun(boolean spun);

    boolean isSpun();
}
