package pch.apps.pchsweeps.ui.hamburger_menu

/**
 * Wraps a lambda; it receives the tapped item's id (MenuItem.getId), not the adapter position.
 */
internal class BuilderItemClickListener(
    private val callback: (Int) -> Unit
): HamburgerMenuAdapter.ItemClickListener {

    override fun onItemClick(position: Int) {
        callback(position)
    }
}
