/*
 * Declares the app wall presenter contract bound to AppWallView: selecting an offer, closing, and
 * loading, refreshing, restoring or deferring the wall, each load taking an installed-app check.
 */
package pch.apps.pchsweeps.mvp.presenter.app_wall_v2

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.app_wall_v2.AppWallView

interface AppWallPresenter : Presenter<AppWallView> {

    fun selectOffer(offerId: String)
    fun loadWhenVisible(checkIfAppIsInstalled: (name: String) -> Boolean)
    fun closeAppWall()
    fun restoreAppWall(contentPath: String, actionName: String, checkIfAppIsInstalled: (name: String) -> Boolean)
    fun refreshAppWall(checkIfAppIsInstalled: (name: String) -> Boolean)
    fun loadDeferredAppWall(checkIfAppIsInstalled: (name: String) -> Boolean)

}
