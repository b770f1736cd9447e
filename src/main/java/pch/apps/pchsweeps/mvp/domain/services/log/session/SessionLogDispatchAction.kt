/*
 * Lets one class serve as an RxJava Action or as a Function that yields a CompletableSource,
 * working on an untyped target. run picks its behaviour from the kind code, while apply treats the
 * target as a Kotlin function.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.CompletableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

import timber.log.Timber

class SessionLogDispatchAction(
    val target: Any,
    val kind: Int
) : Action, Function<Any, CompletableSource> {

    /**
     * Kind 0 expects a UserCredentials target and only writes a debug log. Any other kind expects
     * a SessionLogServiceImpl and logs a fixed event with an empty map. A target of the wrong type
     * throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            KIND_CLEAR -> Timber.d("Event already sent for GMT: ${(target as UserCredentials).gmt}")
            else -> (target as SessionLogServiceImpl).logEventWithDefaults(SessionLogServiceImpl.EventTypes.ADOBE_BLOCK_POPUP_SHOWN, HashMap<String, Any?>())
        }
    }

    companion object {
        private const val KIND_CLEAR = 0
    }

    override fun apply(logEventRunnable: Any): CompletableSource {
        // The target is the function that maps the incoming value to a completable
        return (target as Function1<Any, *>).invoke(logEventRunnable) as CompletableSource
    }
}
