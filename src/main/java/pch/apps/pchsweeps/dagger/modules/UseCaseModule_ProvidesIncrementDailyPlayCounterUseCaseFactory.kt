/*
 * Hands out IncrementDailyPlayCounterUseCase objects backed by AppPref. The preference holder is
 * resolved through its provider on each request rather than kept here.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCase

/**
 * Each get() builds a new use case over the current AppPref.
 */
class UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory(
    val module: UseCaseModule,
    val appPrefProvider: Provider<AppPref>
) : Provider<IncrementDailyPlayCounterUseCase> {
    /**
     * The explicit interface return type hides the Impl, so callers depend only on
     * IncrementDailyPlayCounterUseCase.
     */
    override fun get(): IncrementDailyPlayCounterUseCase = IncrementDailyPlayCounterUseCaseImpl(appPrefProvider.get())
}
