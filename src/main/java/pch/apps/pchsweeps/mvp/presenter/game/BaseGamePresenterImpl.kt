/*
 * Shared base for game presenters, whose copyGameAssets is final, so subclasses cannot replace it,
 * and only asks the attached view to show game loading.
 */
package pch.apps.pchsweeps.mvp.presenter.game

import android.content.res.AssetManager
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.BaseGameView
import pch.apps.pchsweeps.utils.ActionPathHelper

abstract class BaseGamePresenterImpl<V : BaseGameView>(pathInterface: ActionPathHelper) : Rx2PresenterImpl<V>(pathInterface),BaseGamePresenter<V>{

    final override fun copyGameAssets(assetManager: AssetManager, toPath: String, gameName: String, folderName: String) {

        view?.showGameLoading()
    }

}
