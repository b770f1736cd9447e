/*
 * Serves as one RxJava 1 callback with two behaviours, picked by the constructor used. When a
 * token balance arrives, it records an ad attempt and shows a rewarded ad. When a URL credential
 * map arrives, it keeps only the credentials the action asks for and appends them to either the
 * action's own URL or a midtier URL looked up by reference. It may then rewrite the tid parameter
 * and opens the URL in an in-app web view, an external viewer or a popup dialog, chosen by the
 * type tag. The two companion helpers write a log line before each activity start.
 */
package pch.apps.pchsweeps.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.safedk.android.utils.Logger

import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity
import pch.apps.pchsweeps.utils.UrlUtils

import rx.functions.Action1

import timber.log.Timber

class ActionResultHandler : Action1<Any> {
    // 0: token balance after a rewarded ad, 1: user url credentials for opening a url
    private val variant: Int
    /**
     * Holds an AdServeController in variant 0 and an OpenUrlController in variant 1; call casts it
     * back by variant, so the two must match.
     */
    private val controller: ActionControllerImpl
    /**
     * AdServerType in variant 0, the Action in variant 1.
     */
    private val serverTypeOrAction: Any
    /**
     * Ad unit id in variant 0; in variant 1 the open type that is compared against the
     * controller's tags.
     */
    private val adUnitOrUrlType: String
    /**
     * Action name string in variant 0, AppLoadManager in variant 1.
     */
    private val actionNameOrAppLoadManager: Any
    private val presenter: Presenter<*>

    constructor(
        openUrlController: OpenUrlController,
        type: String,
        action: Action,
        appLoadManager: AppLoadManager,
        presenter: Presenter<*>) {
        // Variant 1 sends call into the else branch, the URL-opening path.
        variant = 1
        controller = openUrlController
        adUnitOrUrlType = type
        serverTypeOrAction = action
        actionNameOrAppLoadManager = appLoadManager
        this.presenter = presenter
    }

    constructor(
        adServeController: AdServeController,
        adServerType: AdServeController.AdServerType,
        adUnit: String,
        actionName: String,
        presenter: Presenter<*>) {
        variant = 0
        controller = adServeController
        serverTypeOrAction = adServerType
        adUnitOrUrlType = adUnit
        actionNameOrAppLoadManager = actionName
        this.presenter = presenter
    }

    override fun call(result: Any) {
        when (variant) {
            0 -> {
                val adServeController = controller as AdServeController
                val adServerType = serverTypeOrAction as AdServeController.AdServerType
                val actionName = actionNameOrAppLoadManager as String
                // The result must be a TokenBalance; its all-time earned count is what the
                // rewarded ad helper receives.
                val balance = result as TokenBalance
                // The attempt is recorded before the ad is shown; getCurrentPath must be non-null
                // or this throws and no ad is shown.
                adServeController.trackAdAttempt(adServerType.server, adUnitOrUrlType, actionName, false, presenter.getCurrentPath()!!)
                val earnedAllTime = balance.earned_alltime
                adServeController.mAdAppLovinMAXRewardedVideoHelper.showRewardedAd(earnedAllTime)
            }
            else -> {
                val openUrlController = controller as OpenUrlController
                val action = serverTypeOrAction as Action
                val appLoadManager = actionNameOrAppLoadManager as AppLoadManager
                // The result must be a HashMap of credential names to values; it is kept whole
                // because the tid step below reads afMediaSourceOnly from it, not from the
                // filtered credentials.
                val allUrlCredentials = result as HashMap<String, String>
                val type = adUnitOrUrlType
                val credentials = UrlUtils.filterCredentials(action.get_credentials(), allUrlCredentials)
                var url: String
                // A null or empty urlReference means the action carries its own URL; otherwise the
                // base URL comes from the controller's midtier URL map.
                if (action.urlReference.isNullOrEmpty()) {
                    url = UrlUtils.appendCredentials(action.get_actionUrl(), action.replaceParameters, credentials)
                } else {
                    val urlReference = action.urlReference
                    // A missing map or missing key falls back to an empty base, so the credentials
                    // are appended to that instead of the call failing.
                    val midtierUrl = openUrlController.appLoadManager.midtierUrls?.get(urlReference) ?: ""
                    url = UrlUtils.appendCredentials(midtierUrl, action.replaceParameters, credentials)
                }
                // tid is rewritten only when the action asks for it and the v26 tracking config
                // supplies a media-source map; without the map the URL keeps its tid.
                if (action.isRemoveTID) {
                    val mediaSourcesTIDs = appLoadManager.v26Config?.trackingMediaConfig?.mediaSourcesTIDs
                    if (mediaSourcesTIDs != null) {
                        val mediaSource = allUrlCredentials["afMediaSourceOnly"]
                        // The per-source TID is used when the media source is present and known;
                        // otherwise defaultTID is used, or an empty value if that is absent.
                        // Example: a source mapped to 7 gives tid=7.
                        val tid = if (!mediaSource.isNullOrEmpty() && mediaSourcesTIDs.containsKey(mediaSource)) {
                            mediaSourcesTIDs[mediaSource]
                        } else {
                            appLoadManager.v26Config?.trackingMediaConfig?.defaultTID ?: ""
                        }
                        // Replaces each tid value up to the next & or the end of the URL. Example:
                        // a=1&tid=old&b=2 becomes a=1&tid=7&b=2.
                        url = Regex("tid=.+?(?=&|\$)").replace(url, "tid=$tid")
                    }
                }
                val activityHandler = openUrlController.activityHandler
                // Tags are compared ignoring case, in the order internal, external, popup; a type
                // matching none opens nothing, and a null activity also skips the open.
                if (type.equals(openUrlController.internalTag, ignoreCase = true)) {
                    val intent = Intent(activityHandler.activity, SimpleWebViewActivity::class.java)
                    Timber.d("OpenUrl: %s", url)
                    intent.putExtra("url", url)
                    Timber.d("Game ID: %s", action.get_id())
                    intent.putExtra("id", action.get_id().toString())
                    Timber.d("Store Redirect CP: %s", action.storeRedirectContentPath)
                    intent.putExtra("storeRedirectCp", action.storeRedirectContentPath)
                    val activity = activityHandler.activity
                    if (activity != null) {
                        // The activity is started for a result with request code 805, so its
                        // result returns to this activity's onActivityResult.
                        startActivityForResultLogged(activity, intent, 805)
                    }
                } else if (type.equals(openUrlController.externalTag, ignoreCase = true)) {
                    // Hands the URL to whichever app handles ACTION_VIEW for it.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    val activity = activityHandler.activity
                    if (activity != null) {
                        startActivityLogged(activity, intent)
                    }
                } else if (type.equals(openUrlController.popupTag, ignoreCase = true)) {
                    // A new listener bound to the presenter is made for each popup.
                    val genericDialogListener = OpenUrlCredentialsDialogListener(presenter)
                    val activity = activityHandler.activity
                    if (activity != null) {
                        GenericWebViewDialog(activity, url, genericDialogListener, 0.95f, 0.95f).show()
                    }
                }
            }
        }
    }

    companion object {
        // Logs the call for SafeDK before starting the activity
        @JvmStatic
        fun startActivityForResultLogged(activity: Activity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            // The log line is written even for a null intent; only the start is skipped.
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        // Logs the call for SafeDK before starting the activity
        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
