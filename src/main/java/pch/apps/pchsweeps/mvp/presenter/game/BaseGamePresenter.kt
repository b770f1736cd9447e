package pch.apps.pchsweeps.mvp.presenter.game

import android.content.res.AssetManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.BaseGameView

/**
 * Presenter contract shared by games that prepare assets before play.
 */
interface BaseGamePresenter<V : BaseGameView> : Presenter<V> {

    /**
     * Prepare the game assets
     * @param assetManager asset manager of the app
     * @param toPath path of the internal directory
     * @param gameName name of the game
     * @param folderName name of the game folder
     */
    fun copyGameAssets(assetManager: AssetManager,toPath:String,gameName:String,folderName: String)

}
