/*
 * Runs one deferred action chosen by id, using the stored object o and the boolean flag. Id 0
 * passes o and flag to a_2.a, and id 1 calls a() on o as a notification permission listener. Id 2,
 * id 3 and every other id treat o as a game screen and point its web view at that game's
 * index.html. The file comes from the bundled assets when flag is false and from the app's data
 * directory when it is true.
 */
package com.applovin.exoplayer2.b

import com.moengage.pushbase.listener.NotificationPermissionResultListener
import com.safedk.android.internal.partials.AppLovinNetworkBridge

import pch.apps.pchsweeps.ui.game.BaseGameFragment
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment
import pch.apps.pchsweeps.ui.game.ScratchGameFragment
import pch.apps.pchsweeps.ui.game.SkillGameActivity

import timber.log.Timber

class a0_2 : Runnable {
    /**
     * Its expected type depends on id, and a mismatch makes run throw ClassCastException. For id 1
     * and above, a null value also throws on the cast.
     */
    val o: Any?
    // true when the game has to be loaded from internal storage instead of the assets
    val flag: Boolean
    val id: Int

    constructor(id: Int, o: Any?, flag: Boolean) {
        this.id = id
        this.o = o
        this.flag = flag
    }

    /**
     * Always leaves flag false, so a game started through this constructor is loaded from the
     * assets.
     */
    constructor(fragment: BaseGameFragment<*>?, id: Int) {
        this.id = id
        flag = false
        o = fragment
    }

    override fun run() {
        when(id) {
            0 -> {
                g.a_2.a(o as g.a_2?, flag)
            }
            1 -> {
                (o as NotificationPermissionResultListener).a()
            }
            2 -> {
                val callback = o as InstantWinGameFragment
                val TAG = InstantWinGameFragment.DEFAULT_VALUE
                if (!flag) {
                    Timber.d("Android version greater than or equal to 21 LOLLIPOP, load the game from assets")
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.webView,
                        "file:///android_asset/games/instant_win/" + callback.directoryName + "/index.html"
                    )
                } else {
                    Timber.d("Android version below 21 LOLLIPOP, load the game from internal storage")
                    // The package name is read through the nullable context, so a detached
                    // fragment puts the text null into the path instead of throwing.
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.webView,
                        "file:///data/data/" + callback.context?.packageName + "/games/instant_win/" + callback.directoryName + "/index.html"
                    )
                }
            }
            3 -> {
                val callback = o as ScratchGameFragment
                val TAG = ScratchGameFragment.TAG
                if (!flag) {
                    Timber.d("Android version greater than or equal to 21 LOLLIPOP, load the game from assets")
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.webView,
                        "file:///android_asset/games/scratch_cards/" + callback.version + "/index.html"
                    )
                } else {
                    Timber.d("Android version below 21 LOLLIPOP, load the game from internal storage")
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.webView,
                        "file:///data/data/" + callback.requireContext().packageName + "/games/scratch_cards/" + callback.version + "/index.html"
                    )
                }
            }
            else -> {
                // Reached for any id other than 0 to 3, so o must be a SkillGameActivity.
                val callback = o as SkillGameActivity
                val TAG = SkillGameActivity.defaultValue
                if (!flag) {
                    Timber.d("api greater than or equal to 21 LOLLIPOP, load the game from assets")
                    // Unlike the fragment branches, there is no category folder here: the path is
                    // games/<gameDirName>/index.html.
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.binding.gameWebView,
                        "file:///android_asset/games/" + callback.gameDirName + "/index.html"
                    )
                } else {
                    Timber.d("api below 21 LOLLIPOP, load the game from internal storage")
                    // The activity supplies its own package name, so this path needs no nullable
                    // context.
                    AppLovinNetworkBridge.webviewLoadUrl(
                        callback.binding.gameWebView,
                        "file:///data/data/" + callback.packageName + "/games/" + callback.gameDirName + "/index.html"
                    )
                }
            }
        }
    }
}
