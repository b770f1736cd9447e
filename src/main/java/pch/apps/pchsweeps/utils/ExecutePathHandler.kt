/*
 * An RxJava Action1 that casts each emitted value to a nullable AfterStatusUpdateWrapper and
 * passes it to the helper's updatePathStatus, along with the path, presenter and force flag fixed
 * at construction.
 */
package pch.apps.pchsweeps.utils

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import rx.functions.Action1

class ExecutePathHandler(
        private val helper: ActionPathHelperImpl,
        private val path: String,
        private val presenter: Presenter<*>,
        private val forceRun: Boolean
) : Action1<Any> {

    override fun call(value: Any?) {
        val wrap = value as ActionPathHelperImpl.AfterStatusUpdateWrapper?
        helper.updatePathStatus(wrap, path, presenter, forceRun)
    }
}
