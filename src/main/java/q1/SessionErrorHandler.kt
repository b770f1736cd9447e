/*
 * RxJava 1 error callback that passes the error, cast to Throwable, to the session's
 * mapPasswordError.
 */
package q1

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionServiceImpl
import rx.functions.Action1

internal class SessionErrorHandler(private val session: SessionServiceImpl) : Action1<Any?> {
    override fun call(error: Any?) {
        session.mapPasswordError(error as Throwable)
    }
}
