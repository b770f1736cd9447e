package pch.apps.pchsweeps.mvp.domain

import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.pchsweeps.utils.AppPref

class SoundPlayerControllerImpl(val preferences: AppPref) : SoundPlayerController {

    override fun setSoundEnabled(isEnabled: Boolean) {
        // Sound state is stored through the debug flag setter but read back from isRatingPrompted,
        // so the two calls do not use the same preference.
        preferences.setDebugFlag(isEnabled)
    }

    override fun isSoundEnabled(): Boolean {
        return preferences.isRatingPrompted()
    }
}
