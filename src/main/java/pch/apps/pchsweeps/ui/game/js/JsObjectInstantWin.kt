/*
 * Turns game texts, user names and prize details into three JSON strings once, at construction,
 * and serves them to page script through @JavascriptInterface getters. Two further methods forward
 * the script's game-over and link requests to the GameManager. The prize's imageUrl is a
 * one-element JSON array holding the mobile URL, and its id and name are fixed at 0 and "".
 */
package pch.apps.pchsweeps.ui.game.js

import android.webkit.JavascriptInterface

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import pch.apps.pchsweeps.mvp.model.game.GameData

import timber.log.Timber

class JsObjectInstantWin(mManager: GameManager, firstName: String?, lastName: String?, gameData: GameData, rulesAndReg: String?, facts: String?, gameNumber: String?) {
    private val manager: GameManager

    private val gameJson: String
    private val userJson: String
    private val prizeJson: String

    init {
        manager = mManager
        gameJson = run {
            val jsonObject = JsonObject()
            // Gson stores a null argument as JsonNull, so the key is kept rather than dropped.
            jsonObject.addProperty("rules", rulesAndReg)
            jsonObject.addProperty("facts", facts)
            jsonObject.addProperty("gameNumber", gameNumber)
            jsonObject.toString()
        }

        userJson = run {
            val jsonUserObject = JsonObject()
            jsonUserObject.addProperty("firstName", firstName)
            jsonUserObject.addProperty("lastName", lastName)
            jsonUserObject.toString()
        }
        // Resulting shape:
        // {"prizeType":{"id","name","description"},"id":0,"name":"","description","prizeValue","imageUrl":[mobile
        // URL],"timeWon"}.
        prizeJson = run {
            val prizeTypeJsonObject = JsonObject()
            prizeTypeJsonObject.addProperty("id", gameData.prizeType.id)
            prizeTypeJsonObject.addProperty("name", gameData.prizeType.name)
            prizeTypeJsonObject.addProperty("description", gameData.prizeType.description)
            val imageUrlJson = JsonArray()
            imageUrlJson.add(gameData.imageUrl.mobile)
            val prizeJsonObject = JsonObject()
            prizeJsonObject.add("prizeType", prizeTypeJsonObject)
            prizeJsonObject.addProperty("id", 0)
            prizeJsonObject.addProperty("name", "")
            prizeJsonObject.addProperty("description", gameData.description)
            prizeJsonObject.addProperty("prizeValue", gameData.prizeValue)
            prizeJsonObject.add("imageUrl", imageUrlJson)
            prizeJsonObject.addProperty("timeWon", gameData.timeWon)
            prizeJsonObject.toString()
        }
    }

    @JavascriptInterface
    fun getGameData(): String {
        Timber.d("Sending user information: %s", gameJson)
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

    /**
     * Runs on a WebView background thread, so the manager must move any UI work to the main thread
     * itself, as ScratchGameFragment.gameOver does.
     */
    @JavascriptInterface
    fun gameOver() {
        Timber.d("Game over")
        manager.gameOver()
    }

    @JavascriptInterface
    fun internalUrlRedirection(url: String) {
        Timber.d("Internal url redirection")
        manager.openInternalUrl(url)
    }
}
