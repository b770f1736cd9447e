package pch.apps.pchsweeps.mvp.domain.use_cases.game

import rx.Observable

/**
 * sweepsIds cannot be null here, but manifestId (the current path) may be.
 */
interface StartSweepsUseCase {
    fun start(
            manifestId: String?,
            sweepsIds: List<Int>
    ): Observable<*>

}
