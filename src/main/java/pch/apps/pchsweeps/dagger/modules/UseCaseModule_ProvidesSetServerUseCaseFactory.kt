/*
 * Supplies a SetServerUseCase built around the AppPref from its provider, with one new
 * implementation per call returned as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetServerUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetServerUseCase

class UseCaseModule_ProvidesSetServerUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appPrefProvider: Provider<AppPref>,
) : Provider<SetServerUseCase> {

    /**
     * No other input is read; the use case receives only this AppPref.
     */
    override fun get(): SetServerUseCase {
        val appPref = appPrefProvider.get()
        return SetServerUseCaseImpl(appPref)
    }
}
