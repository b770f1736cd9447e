/*
 * Defines the tiles subscreen contract over the base View: tile lists by index, details from a
 * content map, per-tile timers, info text, header layout, refresh and loading states.
 */
package pch.apps.pchsweeps.mvp.view

import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader

interface TilesSubscreenView : View {
    /**
     * Both the keys and the values of contentMap may be null, so lookups need null handling.
     */
    fun showTileDetails(
        imageBaseUrl: String?,
        contentMap: Map<String?, Content?>
    )

    fun setTiles(
        index: Int,
        items: ArrayList<String>
    )

    /**
     * values maps each tile key to its timer text.
     */
    fun updateTimers(canShowDialog: Boolean, delay: Long, values: Map<String, String>)

    fun showTileInfo(
        shortDescription: String,
        longDescription: String,
        longQueryParams: String,
        disclaimer: String
    )

    fun setSwipeRefresh(enabled: Boolean)

    fun showTilesLoading()

    fun clearTiles()

    fun hideTiles()

    fun setTilesHeader(screenHeader: ScreenHeader?, screenPadding: Int, itemMargin: Int)

    fun setTilesEnabled(show: Boolean)

    fun refreshTiles()

    fun onTilesBack()

    fun onTilesShown()

    fun onTilesRefresh()

}
