/*
 * Adapts a no-argument lambda to SignButtonClickListener, so Builder callers can pass a function.
 */
package pch.apps.pchsweeps.ui.hamburger_menu

internal class BuilderSignButtonClickListener(
    private val callback: () -> Unit
): HamburgerMenuAdapter.SignButtonClickListener {

    override fun onSignButtonClick() {
        callback()
    }
}
