/*
 * Copies a TokenRewardResult's message, detail and token count into final fields and returns them
 * through the SweepsResult getters.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game;

import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult;

public class SweepsResultImpl implements SweepsResult {

  public final String amount;
  public final String allTimeTokens;
  public final int tokenCount;

  /**
   * Translate one of our services into the use case's version of result data.
   */
  public SweepsResultImpl(TokenRewardResult tokenRewardResult) {
    // The message becomes amount and the detail becomes allTimeTokens; a null tokenRewardResult
    // throws NullPointerException here.
    amount = tokenRewardResult.message;
    allTimeTokens = tokenRewardResult.detail;
    tokenCount = tokenRewardResult.tokens;
  }

  @Override
  public final int getTokenCount() {
    return tokenCount;
  }

  @Override
  public final String getAllTimeTokens() {
    return allTimeTokens;
  }

  @Override
  public final String getAmount() {
    return amount;
  }
}
