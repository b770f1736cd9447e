/*
 * Supplies a SoundPlayer: each get() fetches a SoundPlayerController from its provider and wraps
 * it, with the application context, in a new SoundPoolPlayerImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import android.content.Context

import javax.inject.Provider

import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.libraries.ui.widgets.sound.SoundPoolPlayerImpl

class `ApplicationModule_ProvidesSoundPoolPlayer$app_prodBuildReleaseModulesReleaseFactory`(
    val applicationModule: ApplicationModule,
    val controllerProvider: Provider<SoundPlayerController>
) : Provider<SoundPlayer>{

    override fun get(): SoundPlayer {
        val controller = controllerProvider.get()
        // The context comes from the static sApplication on ApplicationModule, not from the
        // applicationModule field, so that static must already hold a value when get() runs.
        val application: Context = ApplicationModule.sApplication
        val appContext= application.applicationContext

        return SoundPoolPlayerImpl(appContext,controller)
    }
}
