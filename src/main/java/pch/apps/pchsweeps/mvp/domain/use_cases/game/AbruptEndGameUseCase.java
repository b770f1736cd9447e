package pch.apps.pchsweeps.mvp.domain.use_cases.game;

import rx.Completable;

/**
 * Ends the game abruptly.
 */
public interface AbruptEndGameUseCase {

  /**
   * Completes once the game has been wound down; errors from the underlying steps surface through
   * the Completable.
   */
  Completable endGameAbruptly(String gameId);
}
