/*
 * Declares completing a game by id and path, emitting a completion flag.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import rx.Observable

interface CompleteGameUseCase {
    fun complete(gameId: String?, path: String?): Observable<Boolean>
}
