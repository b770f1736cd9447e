package pch.apps.pchsweeps.ui.game.js

import android.webkit.JavascriptInterface

import com.google.gson.JsonObject

import pch.apps.pchsweeps.mvp.model.game.GameData

import timber.log.Timber

/**
 * JS bridge for scratch cards. The tile arguments are absolute file paths built by the fragment.
 * Payloads are frozen at construction.
 */
class JsObjectScratchCard(
    mManager: GameManager,
    firstName: String?,
    lastName: String?,
    mGameData: GameData,
    background: String,
    bigTile: String,
    smallTile: String,
    rules: String?,
    facts: String?,
    gameNumber: String?,
) {
    private val manager: GameManager
    private val gameJson: String
    private val userJson: String
    private val prizeJson: String

    init {
        this.manager = mManager

        // Game data carries the file paths the page loads the card images from.
        run { //game data
            val jsonObject = JsonObject()
            jsonObject.q("background", background)
            jsonObject.q("bigTile", bigTile)
            jsonObject.q("smallTile", smallTile)
            jsonObject.q("rules", rules)
            jsonObject.q("facts", facts)
            jsonObject.q("gameNumber", gameNumber)
            gameJson = jsonObject.toString()
        }

        run { //user data
            val jsonUserObject = JsonObject()
            jsonUserObject.q("firstName", firstName)
            jsonUserObject.q("lastName", lastName)
            userJson = jsonUserObject.toString()
        }

        run { //prize data
            val prizeTypeJsonObject = JsonObject()
            prizeTypeJsonObject.q("id", mGameData.prizeType.id)
            prizeTypeJsonObject.q("name", mGameData.prizeType.name)
            prizeTypeJsonObject.q("description", mGameData.prizeType.description)
            val prizeJsonObject = JsonObject()
            prizeJsonObject.n(prizeTypeJsonObject, "prizeType")
            // The prize id is fixed at 0 and the name is empty, matching the instant-win bridge.
            prizeJsonObject.p(0, "id")
            prizeJsonObject.q("name", "")
            prizeJsonObject.q("description", mGameData.description)
            prizeJsonObject.p(mGameData.prizeValue, "prizeValue")
            // Sent as a single string rather than an array. Any non-empty value is kept; an empty
            // one is sent as the empty string.
            prizeJsonObject.q("imageUrl",
                if (mGameData.imageUrl.mobile.length > 0) mGameData.imageUrl.mobile else "")
            prizeJsonObject.q("timeWon", mGameData.timeWon)
            prizeJson = prizeJsonObject.toString()
        }
    }

    /**
     * Called from page script on a WebView background thread.
     */
    @JavascriptInterface
    fun getGameData(): String {
        Timber.a("Sending game information: %s", gameJson)
        return gameJson
    }

    @JavascriptInterface
    fun getUserData(): String {
        Timber.a("Sending user information: %s", userJson)
        return userJson
    }

    @JavascriptInterface
    fun getPrizeData(): String {
        Timber.a("Sending prize information: %s", prizeJson)
        return prizeJson
    }
    /**
     * Forwards to the manager, which moves the work to the UI thread.
     */
    @JavascriptInterface
    fun gameOver() {
        Timber.a("Game over")
        manager.gameOver()
    }

    @JavascriptInterface
    fun internalUrlRedirection(url: String) {
        Timber.a("Internal url redirection")
        manager.openInternalUrl(url)
    }
}
