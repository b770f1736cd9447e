/*
 * Packages a scratch card's asset paths, game texts, user names and prize details into three JSON
 * strings once, at construction. Page script reads them through @JavascriptInterface getters, and
 * ScratchGameFragment binds the object as AndroidObject. Game-over and link requests from the
 * script go to the GameManager. Unlike JsObjectInstantWin, the game JSON also carries the
 * background, bigTile and smallTile paths, and imageUrl is a plain string.
 */
package pch.apps.pchsweeps.ui.game.js

import android.webkit.JavascriptInterface

import com.google.gson.JsonObject

import pch.apps.pchsweeps.mvp.model.game.GameData

import timber.log.Timber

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

        gameJson = run { //game data
            val jsonObject = JsonObject()
            // ScratchGameFragment passes these three values through resolveFilePath, so each is a
            // full path under games/scratch_cards.
            jsonObject.addProperty("background", background)
            jsonObject.addProperty("bigTile", bigTile)
            jsonObject.addProperty("smallTile", smallTile)
            jsonObject.addProperty("rules", rules)
            jsonObject.addProperty("facts", facts)
            jsonObject.addProperty("gameNumber", gameNumber)
            jsonObject.toString()
        }

        userJson = run { //user data
            val jsonUserObject = JsonObject()
            jsonUserObject.addProperty("firstName", firstName)
            jsonUserObject.addProperty("lastName", lastName)
            jsonUserObject.toString()
        }

        prizeJson = run { //prize data
            val prizeTypeJsonObject = JsonObject()
            prizeTypeJsonObject.addProperty("id", mGameData.prizeType.id)
            prizeTypeJsonObject.addProperty("name", mGameData.prizeType.name)
            prizeTypeJsonObject.addProperty("description", mGameData.prizeType.description)
            val prizeJsonObject = JsonObject()
            prizeJsonObject.add("prizeType", prizeTypeJsonObject)
            // The prize id is fixed at 0 and the name at an empty string, whatever mGameData
            // holds.
            prizeJsonObject.addProperty("id", 0)
            prizeJsonObject.addProperty("name", "")
            prizeJsonObject.addProperty("description", mGameData.description)
            prizeJsonObject.addProperty("prizeValue", mGameData.prizeValue)
            // Sends the mobile URL when it has any characters and an empty string otherwise, so
            // the key always holds a single string rather than an array.
            prizeJsonObject.addProperty("imageUrl",
                if (mGameData.imageUrl.mobile.length > 0) mGameData.imageUrl.mobile else "")
            prizeJsonObject.addProperty("timeWon", mGameData.timeWon)
            prizeJsonObject.toString()
        }
    }

    @JavascriptInterface
    fun getGameData(): String {
        Timber.d("Sending game information: %s", gameJson)
        return gameJson
    }

    @JavascriptInterface
    fun getUserData(): String {
        Timber.d("Sending user information: %s", userJson)
        return userJson
    }

    @JavascriptInterface
    fun getPrizeData(): String {
        Timber.d("Sending prize information: %s", prizeJson)
        return prizeJson
    }
    @JavascriptInterface
    fun gameOver() {
        Timber.d("Game over")
        manager.gameOver()
    }

    /**
     * Runs on a WebView background thread and passes the URL unchanged to the manager, which in
     * ScratchGameFragment opens it in a browser.
     */
    @JavascriptInterface
    fun internalUrlRedirection(url: String) {
        Timber.d("Internal url redirection")
        manager.openInternalUrl(url)
    }
}
