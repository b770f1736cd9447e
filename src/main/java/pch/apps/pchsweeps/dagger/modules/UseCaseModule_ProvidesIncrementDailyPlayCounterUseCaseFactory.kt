package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref

/**
 * Declared as Provider<Any>, so callers must cast the result. Each get() builds a new use case
 * over the current AppPref.
 */
class UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory(
    val module: UseCaseModule,
    val appPrefProvider: Provider<AppPref>
) : Provider<Any> {
    override fun get() = IncrementDailyPlayCounterUseCaseImpl(appPrefProvider.get())
}
