package pch.apps.pchsweeps.mvp.presenter.game

import androidx.core.util.Pair
import pch.apps.pchsweeps.mvp.view.game.ScratchGameView
import java.util.ArrayList

/**
 * Presenter for the scratch game: user details, resource download and the permission view.
 */
interface ScratchGamePresenter : BaseGamePresenter<ScratchGameView> {

    /**
     * Get user first name and language
     */
    fun getUserNames(): Pair<String, String>

    /**
     * Download resources of scratch game
     * @param mCardPosition card index position
     * @param resourcesRootPath root path of the resources
     * @param resourcesToDownload resources to download
     */
    fun downloadResources(mCardPosition: Int, resourcesRootPath: String, resourcesToDownload: ArrayList<String>)

    /**
     * Show permission view
     */
    fun showPermission()

    /**
     * The card was played without a token prize
     */
    fun showNoPrize()
}
