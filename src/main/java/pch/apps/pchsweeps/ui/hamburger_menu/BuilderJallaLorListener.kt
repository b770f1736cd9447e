package pch.apps.pchsweeps.ui.hamburger_menu

/**
 * Wraps a lambda so Builder callers can pass a function instead of implementing
 * JallaLorListener.
 */
internal class BuilderJallaLorListener(
    private val callback: () -> Unit
): HamburgerMenuAdapter.JallaLorListener {

    override fun onJallaLorClick() {
        callback()
    }
}
