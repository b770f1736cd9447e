package pch.apps.pchsweeps.ui.hamburger_menu

/**
 * Wraps a lambda; it receives the index in items, not the adapter position.
 */
internal class BuilderItemClickListener(
    private val callback: (Int) -> Unit
): HamburgerMenuAdapter.ItemClickListener {

    override fun onItemClick(position: Int) {
        callback(position)
    }
}
