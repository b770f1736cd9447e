/*
 * An Action1 that finds the last action of the current content path in the emitted wrapper's
 * content map. When that action's controller is ResetContentPath, it sets the action's loop flag,
 * then forces a status update of that path.
 */
package pch.apps.pchsweeps.utils

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import rx.functions.Action1

class LoopContentPathHandler(
        private val loopContent: Boolean,
        private val helper: ActionPathHelperImpl,
        private val presenter: Presenter<*>
) : Action1<Any> {

    override fun call(value: Any?) {
        // The non-null cast and each !! below throw if the value, map, current path or its map
        // entry is missing.
        val wrap = value as ActionPathHelperImpl.AfterStatusUpdateWrapper
        val contentMap = wrap.appLoadManager.contentMap!!
        val path = ActionPathHelperImpl.currentContentPath!!
        val actions = contentMap[path]!!
        // An empty action list throws IndexOutOfBoundsException here.
        val action = actions.run { get(actions.size - 1) }
        if (action._actionController == "ResetContentPath") {
            action.isLoopContentPath = loopContent
        }
        helper.updatePathStatus(wrap, path, presenter, true)
    }
}
