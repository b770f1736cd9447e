package pch.apps.pchsweeps.mvp.view

import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader

/**
 * Contract for a tiles subscreen: tile list, details, timers and header.
 */
interface TilesSubscreenView : View {
    fun showTileDetails(
        tileId: String?,
        showDetails: MutableMap<String?, Any?>
    )

    /**
     * validRules is a count while invalidRules lists names, and the list may hold nulls.
     */
    fun setTiles(
        validRules: Int,
        invalidRules: ArrayList<String?>
    )

    /**
     * optinExpires maps nullable keys to nullable values, so entries may be incomplete.
     */
    fun updateTimers(showCountdown: Boolean, expires: Long, optinExpires: MutableMap<String?, String?>)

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

    /**
     * Header may be null; padding and margin are passed as raw Ints.
     */
    fun setTilesHeader(screenHeader: ScreenHeader?, screenPadding: Int, itemMargin: Int)

    fun setTilesEnabled(show: Boolean)

    fun refreshTiles()

    fun onTilesBack()

    fun onTilesShown()
}
