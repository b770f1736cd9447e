package pch.apps.pchsweeps.mvp.domain.use_cases.game

import rx.Observable

/**
 * fileNames cannot be null here, but directory may be.
 */
interface StartSweepsUseCase {
    fun start(
            directory: String?,
            fileNames: List<String>
    ): Observable<Any>

}
