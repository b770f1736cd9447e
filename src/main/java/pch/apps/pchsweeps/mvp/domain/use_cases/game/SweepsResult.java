package pch.apps.pchsweeps.mvp.domain.use_cases.game;

/**
 * Result that is returned after completing a Sweeps game.
 */
public interface SweepsResult {

  /**
   * Text form of the amount, taken from the service result's message.
   */
  String getAmount();

  String getAllTimeTokens();

  /**
   * Number of tokens carried by the service result.
   */
  int getTokenCount();

}
