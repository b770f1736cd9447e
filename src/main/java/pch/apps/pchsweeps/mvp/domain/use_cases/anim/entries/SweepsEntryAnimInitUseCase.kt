/*
 * Declares a use case that loads, as a single RxJava 1 result, the settings for a sweeps entry
 * animation.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries

import rx.Single

interface SweepsEntryAnimInitUseCase {

    data class Config(
        val start: Int,
        val end: Int,
        val message: String,
        val sweeps: List<Int>,
        val multiplier: String
    )

    fun loadConfig(contentPathName: String, actionName: String): Single<Config>
}
