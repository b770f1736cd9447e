/*
 * Supplies a ReStartDeclineCounterUseCase built around the AppPref obtained from its provider.
 * Callers see only the interface, not the implementation class.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.ReStartDeclineCounterUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.ReStartDeclineCounterUseCase

class UseCaseModule_ProvidesReStartDeclineCounterUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<ReStartDeclineCounterUseCase> {

    override fun get(): ReStartDeclineCounterUseCase {
        val appPref = appPrefProvider.get()
        return ReStartDeclineCounterUseCaseImpl(appPref)
    }
}
