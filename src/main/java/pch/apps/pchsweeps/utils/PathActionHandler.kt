/*
 * An RxJava Action1 that turns an emitted value into path or action execution, with behaviour
 * chosen by kind. Kind 0 runs the named path through the helper. Kind 1 first checks subscreen and
 * completion cases, and any other kind starts a single action's controller. The constructors fix
 * the form of data: a path name String for kinds 0 and 1, and an Action for the rest.
 */
package pch.apps.pchsweeps.utils

import android.os.Bundle
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

// kind 0 runs a path, 1 checks a promo path before running it, any other value runs a single action
class PathActionHandler(
    private val kind: Int,
    private val data: Any,
    private val helper: ActionPathHelperImpl,
    private val presenter: Presenter<*>
) : Action1<Any> {

    /**
     * Path-name form; callers pass kind last, and it should be 0 or 1 so that the String cast
     * below holds.
     */
    constructor(
        data: String,
        helper: ActionPathHelperImpl,
        presenter: Presenter<*>,
        kind: Int
    ) : this(
        kind,
        data,
        helper,
        presenter
    )

    /**
     * Single-action form; kind 2 sends call into the else branch, so value must then be an
     * AppLoadManager.
     */
    constructor(helper: ActionPathHelperImpl, data: Action, presenter: Presenter<*>) : this(
        2,
        data,
        helper,
        presenter
    )

    /**
     * value must match the kind: a wrapper, which may be null, for kinds 0 and 1, and an
     * AppLoadManager otherwise. A wrong type throws ClassCastException.
     */
    override fun call(value: Any?) {
        when (kind) {
            // A null wrapper is passed through unchanged to executePathAction.
            0 -> {
                val pathName = data as String
                val wrap = value as ActionPathHelperImpl.AfterStatusUpdateWrapper?
                Timber.tag("ACTION_HELPER_EXECUTION").d(
                    "executed action for %s (3)",
                    pathName
                )
                helper.executePathAction(pathName, presenter, wrap)
            }
            1 -> {
                val pathName = data as String
                val promoWrap = value as ActionPathHelperImpl.AfterStatusUpdateWrapper?
                if (promoWrap != null) {
                    Timber.d("Promo Path name: $pathName")
                    val manager = promoWrap.appLoadManager
                    val isSubscreenHome = pathName == "PATH_SUBSCREEN_HOME"
                    // The two subscreen paths skip the content map and go straight to the
                    // SubscreenController with a synthetic Action. For example,
                    // PATH_SUBSCREEN_HOME yields the name SubscreenController-HOME, and any other
                    // path reaching this branch yields DAILYPRIZE.
                    if (isSubscreenHome || pathName == "PATH_SUBSCREEN_DAILYPRIZE") {
                        val action = Action()
                        action._id = 4553
                        action._actionController = "SubscreenController"
                        action._actionName = "SubscreenController-" + if (pathName == "PATH_SUBSCREEN_HOME") "HOME" else "DAILYPRIZE"
                        val controller =
                            helper.controllerFactory.getController(action._actionController)
                        val bundle = Bundle()
                        // The bundle flag asks the controller to run the action regardless of its
                        // status.
                        bundle.putBoolean("EXECUTE_PARAM_FORCE_EXECUTION", true)
                        controller.handleAction(action, presenter, manager,bundle)
                    } else {
                        // Throws NullPointerException if the content map is null or has no entry
                        // for this path.
                        val content = manager.mapContent!![pathName]!!
                        val status = content._status
                        // Content with status 3 or 99 is reported to the presenter as
                        // COMPLETED_CONTENT_ERROR instead of being run.
                        if (status == 3 || status == 99) {
                            presenter.onIndexChanged(ERRORS.COMPLETED_CONTENT_ERROR.value)
                        } else {
                            Timber.d("On processCheckPromoPath $pathName")
                            helper.executePathAction(pathName, presenter, promoWrap)
                        }
                    }
                }
            }
            else -> {
                val action = data as Action
                val manager = value as AppLoadManager
                val actionControllerName = action._actionController
                val controller = helper.controllerFactory.getController(actionControllerName)
                // Single actions go through beginAction, while the subscreen case above uses
                // handleAction with a bundle.
                controller.beginAction(action, manager, presenter)
                Timber.tag("ACTION_HELPER_EXECUTION").d(
                    "executed action %s",
                    action._actionName
                )
            }
        }

    }
}
