/*
 * Implements SoundPlayerController by passing both the setter and the getter straight to AppPref,
 * keeping no state of its own.
 */
package pch.apps.pchsweeps.mvp.domain

import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.pchsweeps.utils.AppPref

class SoundPlayerControllerImpl(val preferences: AppPref) : SoundPlayerController {

    override fun setSoundEnabled(isEnabled: Boolean) {
        preferences.setSoundEnabled(isEnabled)
    }

    override fun isSoundEnabled(): Boolean {
        return preferences.isSoundEnabled()
    }
}
