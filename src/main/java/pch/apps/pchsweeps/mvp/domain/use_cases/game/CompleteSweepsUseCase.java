/*
 * Declares completing a Sweeps board, emitting SweepsResult values through an Observable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game;

import rx.Observable;

/**
 * Complete Sweeps game.
 */
public interface CompleteSweepsUseCase {

  Observable<SweepsResult> completeSweeps(String boardId, String boardType);
}
