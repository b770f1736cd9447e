package pch.apps.pchsweeps.mvp.presenter.game

import androidx.core.util.Pair
import melrevan.ScratchGameResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartScratchCardGameUseCase
import pch.apps.pchsweeps.mvp.view.game.ScratchGameView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV2Observable2
import java.util.ArrayList

/**
 * Holds the user type permission handed to the view when permission is shown.
 */
class ScratchGamePresenterImpl(pathInterface: ActionPathHelper, val preferences: AppPref, val startScratchCardGameUseCase: StartScratchCardGameUseCase)
    :BaseGamePresenterImpl<ScratchGameView>(pathInterface),ScratchGamePresenter{
    /**
     * Stays null until assigned from outside; showPermission passes the current value, null
     * included.
     */
    var userTypePermission: UserTypePermission? = null
    /**
    * Get user first name and language
    */
    override fun getUserNames(): Pair<String, String> {
        // First name first, language second, matching the instant win presenter.
        return Pair(preferences.getUserFirstName(), preferences.getLanguage())
    }

    /**
     * Download resources of scratch game
     * @param mCardPosition card index position
     * @param resourcesRootPath root path of the resources
     * @param resourcesToDownload resources to download
     */
    override fun downloadResources(mCardPosition: Int, resourcesRootPath: String, resourcesToDownload: ArrayList<String>) = subscribeObservable(startScratchCardGameUseCase.start2(resourcesRootPath, resourcesToDownload,getCurrentPath(), mCardPosition).toV2Observable2().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),ScratchGameResultConsumer(this,0),ScratchGameResultConsumer(this,1))

    /**
     * Sends the current permission, possibly null, so the view must handle a missing value.
     */
    override fun showPermission() {

        view?.showPermission(userTypePermission)
    }

    /**
     * A card without a token prize has nothing to award or claim: the game is done, as after the
     * reward animation. onGameStarted is the view's done call: BaseGameFragment sets its status
     * -1, as the award's close does, and the screen leaves with its path moved on.
     */
    override fun showNoPrize() {
        view?.onGameStarted()
    }
}
