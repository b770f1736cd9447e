/*
 * Supplies a SetNextTreasureChestExperienceUseCase from two dependencies, AppPref and a MyTrueTime
 * from the libraries package. They are passed to the constructor in that order, and the result is
 * exposed only as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.SetNextTreasureChestExperienceUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.SetNextTreasureChestExperienceUseCase

class UseCaseModule_ProvidesSetNextTreasureChestExperienceUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appPrefProvider: Provider<AppPref>,
    @JvmField val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<SetNextTreasureChestExperienceUseCase> {

    /**
     * Both providers are asked on every call, so a use case built later gets whatever those
     * providers return at that moment.
     */
    override fun get(): SetNextTreasureChestExperienceUseCase {
        val appPref = appPrefProvider.get()
        val myTrueTime = myTrueTimeProvider.get()
        return SetNextTreasureChestExperienceUseCaseImpl(
            appPref,
            myTrueTime
        )
    }
}
