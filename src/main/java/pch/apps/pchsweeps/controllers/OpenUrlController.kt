/*
 * Opens an action's URL in one of three ways, chosen by the action name: an in-app web view
 * activity, an external ACTION_VIEW intent, or a web view dialog. Both entry points run the base
 * beginAction and then dispatchAction. That either opens the URL at once or first fetches URL
 * credentials on an IO thread and hands the result to ActionResultHandler. Synchronous exceptions
 * and failed fetches both end in endWithActionError.
 */
package pch.apps.pchsweeps.controllers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.user.FetchUserUrlCredentialsUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class OpenUrlController(mActivity: ActivityHandler, appPref: AppPref, private val fetchUserUrlCredentialsUseCase: FetchUserUrlCredentialsUseCase
) : ActionControllerImpl(mActivity, appPref) {
    
    /**
     * These are compared with the action name ignoring case, and openUrl compares them with the
     * tag again to choose the open mode.
     */
    val externalTag: String = "WebController-External"
    val popupTag: String = "WebController-Internal-Popup"
    val internalTag: String = "WebController-Internal"


    /**
     * The data bundle is unused, so this does the same work as beginAction.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        dispatchAction(action, appLoadManager, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        dispatchAction(action, appLoadManager, presenter)
    }

    /**
     * A case-insensitive match picks the branch. A non-empty credentials value goes through
     * fetchCredentialsAndOpen, while a null or empty one opens directly. A name matching no tag
     * opens nothing and navigates to index 3.
     */
    private fun dispatchAction(action: Action, manager: AppLoadManager, presenter: Presenter<*>) {
        val popupTag = popupTag
        val externalTag = externalTag
        val internalTag = internalTag
        // This is read before the try so that the catch can still use it; it may be null.
        val activity = activityHandler.asControllerActivity()
        try {
            when {
                action.get_actionName().equals(internalTag, true) -> {
                    if (!action.get_credentials().isNullOrEmpty()) {
                        fetchCredentialsAndOpen(internalTag, action, presenter, manager)
                    } else {
                        openUrl(internalTag, action)
                    }
                }
                action.get_actionName().equals(externalTag, true) -> {
                    // Only the external and popup branches disable the black mask before opening.
                    ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE,
                            OpenUrlController::class.java.name
                    )
                    if (!action.get_credentials().isNullOrEmpty()) {
                        fetchCredentialsAndOpen(externalTag, action, presenter, manager)
                    } else {
                        openUrl(externalTag, action)
                    }
                    activity?.hideProgress()
                }
                action.get_actionName().equals(popupTag, true) -> {
                    ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE,
                            OpenUrlController::class.java.name
                    )
                    if (!action.get_credentials().isNullOrEmpty()) {
                        fetchCredentialsAndOpen(popupTag, action, presenter, manager)
                    } else {
                        openUrl(popupTag, action)
                    }
                }
                else -> {
                    presenter.navigateToIndex(3)
                }
            }
        } catch (exception: Exception) {
            Timber.e("OpenUrlController Error:  ${exception.stackTrace}")
            // This catches only errors thrown synchronously here. Failures in the credentials
            // fetch arrive later through its error callback.
            endWithActionError(activity, presenter)
        }

    }

    /** Progress hidden, ACTION_ERROR broadcast, then index 3. */
    private fun endWithActionError(activity: ControllerActivity?, presenter: Presenter<*>) {
        // With no activity, the progress and event steps are skipped, but navigation still
        // happens.
        if (activity != null) {
            activity.hideProgress()
            ActionHelperEventBus.getInstance()
                .dispatchEvent(ActionHelperEventBus.ActionHelperEvent(
                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR), activity.javaClass.name)
        }
        presenter.navigateToIndex(3)
    }

    private fun fetchCredentialsAndOpen(tag: String, action: Action, presenter: Presenter<*>, manager: AppLoadManager) {
        // The fetch runs on IO and delivers on the main thread, where the success handler starts
        // UI work.
        val obsUserUrlCredentials: Observable<HashMap<String, String>> = fetchUserUrlCredentialsUseCase.fetchCredentials()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // ActionResultHandler is the success action and receives the tag, action, manager and
        // presenter to continue with.
        RxUtils.subscribeObservableWithActions(presenter, obsUserUrlCredentials,
                ActionResultHandler(this, tag, action, manager, presenter), {
                    Timber.e("OpenUrlController credentials fetch failed")
                    // The activity is looked up again when the error arrives, not captured
                    // earlier.
                    endWithActionError(activityHandler.asControllerActivity(), presenter)
                })
    }

    private fun openUrl(tag: String, action: Action) {
        // A non-empty urlReference wins and is looked up in the inherited appLoadManager's
        // midtierUrls, which must be non-null. A missing key yields a null url.
        val url: String? = if (TextUtils.isEmpty(action.getUrlReference())) {
            action.get_actionUrl()
        } else {
            appLoadManager.midtierUrls!![action.getUrlReference()]
        }
        val isInternal = tag.equals(internalTag, true)

        if (isInternal) {
            val activity = activityHandler.activity
            // Extras are url, id as a string and storeRedirectCp. Nothing starts if the handler
            // has no activity.
            val intent = Intent(activity, SimpleWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("id", action.get_id().toString())
            intent.putExtra("storeRedirectCp", action.storeRedirectContentPath)
            activity?.startActivityForResult(intent, 805)
        } else {
            if (tag.equals(externalTag, true)) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.apply {
                    // Assigning replaces any earlier flags, and the viewer opens in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activityHandler.activity?.startActivity(intent)
            } else {
                if (tag.equals(popupTag, true)) {
                    // Both the activity and the url must be non-null. When reached from
                    // dispatchAction, a null lands in its catch.
                    GenericWebViewDialog(activityHandler.activity!!, url!!, null, 0.95f, 0.95f).show()
                }
            }
        }
    }
}
