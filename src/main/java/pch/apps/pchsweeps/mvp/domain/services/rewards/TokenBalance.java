package pch.apps.pchsweeps.mvp.domain.services.rewards;

/**
 * Read-only pair of token counts: current balance and all-time total.
 */
public interface TokenBalance {

    long getBalance();

    long getAllTimeToken();
}
