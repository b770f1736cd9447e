/*
 * Adapts a no-argument lambda to SoundToggleListener, so enableSoundMenuItem can take a function.
 */
package pch.apps.pchsweeps.ui.hamburger_menu

internal class BuilderSoundToggleListener(
    private val callback: () -> Unit
): HamburgerMenuAdapter.SoundToggleListener {

    override fun onSoundToggle() {
        callback()
    }
}
