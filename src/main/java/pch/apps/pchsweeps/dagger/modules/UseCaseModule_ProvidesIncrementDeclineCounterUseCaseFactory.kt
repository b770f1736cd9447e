/*
 * Supplies IncrementDeclineCounterUseCase objects over AppPref, fetching the preference holder
 * from its provider on every request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDeclineCounterUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDeclineCounterUseCase

/**
 * Each get() builds a new IncrementDeclineCounterUseCaseImpl.
 */
class UseCaseModule_ProvidesIncrementDeclineCounterUseCaseFactory(
    val module: UseCaseModule,
    val appPrefProvider: Provider<AppPref>
) : Provider<IncrementDeclineCounterUseCase> {
    /**
     * The return type is inferred as the Impl, which still overrides the interface-typed get()
     * because Kotlin allows a subtype as an override's return type.
     */
    override fun get() = IncrementDeclineCounterUseCaseImpl(appPrefProvider.get())
}
