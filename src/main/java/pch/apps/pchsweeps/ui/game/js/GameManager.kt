/*
 * Callbacks that the page-script objects use to end the game or open a URL.
 */
package pch.apps.pchsweeps.ui.game.js

interface GameManager {
    fun gameOver()
    fun openInternalUrl(url: String)
}
