/*
 * Runs the instant-win game inside the base WebView fragment. onActivityCreated reads the game's
 * arguments and asks the presenter to start the game. showGameResult then stores the result,
 * exposes it to the page as AndroidObject and copies the game's assets into the app's games
 * folder. After each page load, startIWGame() is invoked in the page, and gameOver opens the
 * reward screen two seconds later using the stored result. The presenter and error dictionary are
 * injected through setComponent and must be set before use.
 */
package pch.apps.pchsweeps.ui.game

import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import com.applovin.exoplayer2.b.a0_2

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.model.game.GameData
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.game.InstantWinGamePresenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.mvp.view.game.InstantWinGameView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.game.js.GameManager
import pch.apps.pchsweeps.ui.game.js.JsObjectInstantWin

class InstantWinGameFragment : BaseGameFragment<InstantWinGameView>(), InstantWinGameView, GameManager {

    private var gameNumber: String? = null
    /**
     * Set by showGameResult; gameOver needs it and allTimeTokens to be non-null.
     */
    var gameData: GameData? = null
    var directoryName: String? = null
    private var rules: String? = null
    private var facts: String? = null
    var allTimeTokens: String? = null
    /**
     * Read from the arguments; gameOver takes the multiplier from gameData instead.
     */
    var multiplier = 0

    private val selfView = this

    @JvmField
    @Inject
    var presenter: InstantWinGamePresenter? = null

    @JvmField
    @Inject
    var errorDictionary: ResourceHandler? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getAnimationType(): Int {
        // Passed to the reward screen as ANIMATION_TYPE.
        return 1
    }

    override fun onPageLoaded(view: WebView) {
        webView.loadUrl("javascript:startIWGame()")
    }

    override fun gameOver() {
        // Posted to the main looper so the reward flow runs on the UI thread after a 2000 ms
        // delay, even if gameOver is called from another thread.
        Handler(requireActivity().mainLooper).postDelayed({
            showRewardAnimation(gameData!!.newTokens, gameData!!.multiplier, allTimeTokens!!)
        }, 2000L)
    }

    override fun showGameLoading() {
        // May be called off the UI thread, for example from the JavaScript bridge. The game's page
        // then loads from the bundled assets, as the scratch game's does.
        activity?.runOnUiThread { progressDialog?.show() }
        activity?.runOnUiThread(a0_2(this, 2))
    }

    override fun openInternalUrl(url: String) {
        openUrlInBrowser(url)
    }

    override fun showGameResult(gameData: GameData, allTimeTokens: String) {
        gamePresenter.navigateBack()
        this.gameData = gameData
        this.allTimeTokens = allTimeTokens
        val users = gamePresenter.getUserNames()
        // The pair's values are cast to String. rules, facts and gameNumber are null if they are
        // absent from the arguments.
        val obj = JsObjectInstantWin(this, (users.first as String), (users.second as String), this.gameData!!, rules, facts, gameNumber)
        // An object added this way becomes visible to page JavaScript only from the next page
        // load, so it must be added before the game page loads.
        webView.addJavascriptInterface(obj, "AndroidObject")
        webView.settings.allowFileAccess = true
        // The target folder is built from the package name under the app's private data directory,
        // and copyGameAssets places the game from directoryName there.
        val assetsGameFolder = "/data/data/" + (context?.packageName) + "/games/"
        gamePresenter.copyGameAssets(requireContext().assets, assetsGameFolder, directoryName!!, "instant_win")
        if (activity is MainActivity) {
            (activity as MainActivity).showBottomBar()
        }
    }

    override fun getErrorDictionary(): ResourceHandler {
        return errorDictionary!!
    }

    /**
     * Throws if injection has not yet run.
     */
    val gamePresenter: InstantWinGamePresenter
        get() = presenter!!

    override fun getPresenter(): Presenter<InstantWinGameView>? {
        return gamePresenter
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectInstantWinGameFragment(this)
    }

    override fun getMvpView(): InstantWinGameView {
        return selfView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was created without arguments; missing keys give 0 or null.
        val arguments = this.arguments!!
        val gameId = arguments.getInt("game_id")
        directoryName = arguments.getString("directory_name")
        rules = arguments.getString("rules")
        facts = arguments.getString("facts")
        gameNumber = arguments.getString("gameNumber")
        multiplier = arguments.getInt("multiplierData")
        gamePresenter.startInstantWinGame(gameId)
    }

    override fun onPause() {
        // Stops the page's sound before the base class pauses the WebView.
        webView.loadUrl("javascript:stopSound()")
        super.onPause()
    }
}
