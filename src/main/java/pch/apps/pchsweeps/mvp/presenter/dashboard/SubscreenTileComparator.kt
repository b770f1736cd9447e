package pch.apps.pchsweeps.mvp.presenter.dashboard

import pch.apps.pchsweeps.mvp.model.app_load.PathItem

/**
 * SubscreenTileComparator — orders subscreen tiles by position; a missing position counts as 1000.
 */
internal object SubscreenTileComparator : (PathItem, PathItem) -> Int {
    /**
     * Tiles with no position sort after any position below 1000; for example positions 3, null and
     * 5 order as 3, 5, null.
     */
    override fun invoke(first: PathItem, second: PathItem): Int =
        (first.position ?: 1000).compareTo(second.position ?: 1000)
}
