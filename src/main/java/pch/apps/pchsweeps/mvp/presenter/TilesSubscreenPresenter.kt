/*
 * Declares the contract for a tiles subscreen presenter: tracking when tiles are shown or hidden
 * and wall-tile events by type, status code and URL, each with a showMbox flag, plus tile clicks
 * and resume.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.TilesSubscreenView

interface TilesSubscreenPresenter : Presenter<TilesSubscreenView> {
    fun trackTileShown(tileId: String, showMbox: Boolean)
    fun trackTileHidden(tileId: String, showMbox: Boolean)
    fun trackWallTile(
        type: TrackWallTileUseCase.Type,
        statusCode: String,
        url: String,
        showMbox: Boolean,
    )

    fun onTileClicked(tileId: String, url: String)
    fun onResume()
}
