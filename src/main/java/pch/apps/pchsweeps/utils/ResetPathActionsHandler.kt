/*
 * An Action1 that takes the content of the current content path from the emitted wrapper and
 * resets all of its actions to status 1 with the rewarded flag cleared. Then, depending on
 * runPath, it either executes the path again through the helper or dispatches a CP_RESET event on
 * ActionHelperEventBus. Every failure is logged and ends the call without rethrowing.
 */
package pch.apps.pchsweeps.utils

import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import rx.functions.Action1
import timber.log.Timber

class ResetPathActionsHandler(
    private val helper: ActionPathHelperImpl,
    private val presenter: Presenter<*>,
    private val runPath: Boolean
) : Action1<Any> {

    private val forceReset = false

    override fun call(value: Any?) {
        val wrap = value as ActionPathHelperImpl.AfterStatusUpdateWrapper?
        var content: Content? = null
        // Read from the shared static at call time, not at construction, so it reflects whatever
        // path is current when the value arrives.
        val pathName = ActionPathHelperImpl.currentContentPath
        try {
            Timber.d("resetAllPathActions pathName is $pathName")
            if (wrap != null) {
                val paths = wrap.appLoadManager.mapContent!!
                content = paths[pathName]
            }
        } catch (e: Exception) {
            Timber.e("resetAllPathActions Error: $e")
            return
        }

        // A null wrapper or a path absent from the map leaves everything untouched and sends no
        // event.
        if (content != null) {
            try {
                if (forceReset) content._status = 1
                for (action in content._actions) {
                    action._status = 1
                    action.isRewarded = false
                    Timber.d("Action: %s Status: %s", action._actionName, action._status)
                }
            } catch (e: Exception) {
                Timber.e("resetAllPathActions Error: $e")
                return
            }

            try {
                if (runPath) {
                    Timber.d("Finished resetting path actions, run path %s", pathName)
                    helper.executePathAction(pathName!!, presenter, wrap)
                } else {
                    // With a null wrapper the event carries a null chained content path.
                    val chainedContentPath = wrap?.run { ActionPathHelperImpl.getChainedContentPath(this) }
                    ActionHelperEventBus.getInstance().dispatchEvent(
                        ActionHelperEventBus.ActionHelperEvent(
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CP_RESET,
                            pathName!!, chainedContentPath
                        ),
                        ActionPathHelperImpl::class.java.name
                    )
                }
            } catch (e: Exception) {
                Timber.e("resetAllPathActions Error: $e")
            }

        }
    }
}
