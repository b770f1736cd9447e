/*
 * Runs a scratch-card game in a WebView. Arguments name the asset files, which the presenter
 * downloads into the app's games/scratch_cards folder. When the presenter reports a result, the
 * fragment stores it, binds a JsObjectScratchCard as AndroidObject with the resolved file paths,
 * and has the game assets copied. On page load, v3 cards may be resized before startSCGame is
 * called, and the script calls back through the GameManager methods.
 */
package pch.apps.pchsweeps.ui.game

import android.text.TextUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import app.dispatch2.SwitchRunnable

import com.applovin.exoplayer2.b.a0_2

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.model.game.GameData
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.game.ScratchGamePresenter
import pch.apps.pchsweeps.mvp.view.game.ScratchGameView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.game.js.GameManager
import pch.apps.pchsweeps.ui.game.js.JsObjectScratchCard

class ScratchGameFragment : BaseGameFragment<ScratchGameView>(), ScratchGameView, GameManager {
    var version: String? = null
    private var background: String? = null
    private var bigTile: String? = null
    private var smallTile: String? = null
    private var rules: String? = null
    private var facts: String? = null
    private var gameNumber: String? = null

    var multiplierData = 0
    @Inject
    lateinit var mPresenter: ScratchGamePresenter

    @JvmField
    @Inject
    var errorDictionary: ResourceHandler? = null

    private val self: ScratchGameFragment = this
    var gameData: GameData? = null
    var allTimeTokens: String? = null

    override fun openInternalUrl(url: String) {
        openUrlInBrowser(url)
    }

    override fun getMvpView(): ScratchGameView {
        return self
    }

    override fun onPageLoaded(view: WebView) {
        // v3 cards narrower than the fixed aspect ratio are shrunk in width, centered and framed in black
        if ("v3" == version && webView!!.getHeight().toFloat() / webView!!.getWidth() < 1.548387f) {
            val w = webView?.getWidth()
            val h = webView?.getHeight()
            val finalWidth = h!! / 1.548387f
            val sideSpace = (w!! - finalWidth) / 2
            val params = RelativeLayout.LayoutParams(finalWidth.toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(sideSpace.toInt(), 0, 0, 0)
            webView?.setLayoutParams(params)
            (webView?.getParent() as View).setBackgroundColor(Color.BLACK)
        }

        webView!!.loadUrl("javascript:startSCGame()")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments!!
        val gameId = args.getInt("gameId")
        version = args.getString("version")
        background = args.getString("background")
        bigTile = args.getString("bigTile")
        smallTile = args.getString("smallTile")
        rules = args.getString("rules")
        facts = args.getString("facts")
        gameNumber = args.getString("gameNumber")
        multiplierData = args.getInt("multiplierData")

        val gameFiles = ArrayList<String>()
        // background and bigTile must be present, because these casts throw on null. smallTile is
        // optional and is added only when it is non-empty.
        gameFiles.add(background as String)
        gameFiles.add(bigTile as String)
        if (!TextUtils.isEmpty(smallTile)) {
            gameFiles.add(smallTile as String)
        }

        // This is the same folder that resolveFilePath prefixes, so the paths later handed to the
        // script point at these downloaded files.
        mPresenter.downloadResources(gameId, requireContext().applicationInfo.dataDir + "/games/scratch_cards/", gameFiles)
    }

    /**
     * Script interface methods run on a WebView background thread, so the work is posted to the UI
     * thread. If the fragment has no activity, nothing is posted.
     */
    override fun gameOver() {
        val mainActivity = activity
        mainActivity?.runOnUiThread(
            SwitchRunnable(this, 18))
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectScratchGameFragment(this)
    }

    override fun getPresenter(): Presenter<ScratchGameView> {
        return mPresenter
    }

    override fun showGameLoading() {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, TAG)
        progressDialog?.dismiss()
        val mainActivity = activity
        mainActivity?.runOnUiThread(a0_2(this, 3))
    }

    /**
     * Order matters: the result is stored before the script object is built from it with !!. Also,
     * WebView exposes an interface added with addJavascriptInterface only to pages loaded after
     * that call.
     */
    override fun showGameResult(gameData: GameData, allTimeTokens: String) {
        mPresenter.navigateBack()
        this.gameData = gameData
        this.allTimeTokens = allTimeTokens

        val fullName = mPresenter.getUserNames()
        val firstName = fullName.first
        val lastName = fullName.second

        val backgroundPath = resolveFilePath(background)
        val bigTilePath = resolveFilePath(bigTile)
        val smallTilePath = resolveFilePath(smallTile)

        webView!!.addJavascriptInterface(JsObjectScratchCard(this, firstName, lastName, this.gameData!!,
                backgroundPath, bigTilePath, smallTilePath, rules, facts, gameNumber), "AndroidObject")

        webView?.getSettings()?.setAllowFileAccess(true)
        val webHtml = StringBuilder()
        webHtml.append("/data/data/").append(context?.getPackageName()).append("/games/")
        mPresenter.copyGameAssets(requireContext().getAssets(),
                webHtml.toString(),
                version!!,
                "scratch_cards")
        if (getActivity() is MainActivity) {
            (getActivity() as MainActivity?)!!.onGameResultShown()
        }
    }

    /**
     * Prefixes the name with the games/scratch_cards folder under the app's data directory. A null
     * name yields the folder followed by the text "null", since Kotlin string concatenation
     * renders null that way.
     */
    fun resolveFilePath(fileName: String?): String {
        val folder = requireContext().applicationInfo.dataDir + "/games/scratch_cards/"
        return folder + fileName
    }

    /**
     * Throws instead of returning null when injection has not set the field.
     */
    override fun getErrorDictionary(): ResourceHandler {
        return errorDictionary
            ?: throw UninitializedPropertyAccessException("lateinit property errorDictionary has not been initialized")
    }

    override fun getAnimationType(): Int {
        return 3
    }

    companion object {
        val TAG: String = ScratchGameFragment::class.java.getSimpleName()
    }
}
