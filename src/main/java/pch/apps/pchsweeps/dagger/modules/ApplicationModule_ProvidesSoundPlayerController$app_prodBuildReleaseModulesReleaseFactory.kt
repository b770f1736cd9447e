/*
 * Supplies the sound player controller by constructing a new SoundPlayerControllerImpl from the
 * preferences provider's value on each get call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.ui.widgets.sound.SoundPlayerController

import pch.apps.pchsweeps.mvp.domain.SoundPlayerControllerImpl
import pch.apps.pchsweeps.utils.AppPref

class `ApplicationModule_ProvidesSoundPlayerController$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule, val appPrefProvider: Provider<AppPref>) : Provider<SoundPlayerController> {

    override fun get(): SoundPlayerController {
        val result = SoundPlayerControllerImpl(appPrefProvider.get())
        return result
    }
}
