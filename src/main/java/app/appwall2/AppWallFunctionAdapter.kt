/*
 * Wraps one untyped Kotlin lambda so the same object works as an RxJava 2 Function and an RxJava 1
 * Func1. Each call forwards the input to the lambda and casts the result to the type that kind
 * names. A null result passes through the nullable casts, while a result of another type throws
 * ClassCastException.
 */
package app.appwall2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard
import rx.Completable
import rx.functions.Func1

/**
 * Adaptor for RxJava 1 & RX 2 functions.
 */
internal class AppWallFunctionAdapter(
    private val function: (Any?) -> Any?,
    private val kind: Int,
) : Function<Any?, Any?>, Func1<Any?, Any?> {

    // kind picks the result type the wrapped function is expected to return
    override fun apply(t: Any): Any? = when (kind) {
        // The cast checks only List, not its elements, so any list passes.
        0, 10, 11 ->
            function.invoke(t) as List<*>?

        1 ->
            function.invoke(t) as AppWallScoreboard?

        2, 8 ->
            function.invoke(t) as CompletableSource?

        3, 5, 6, 7, 9 ->
            function.invoke(t) as SingleSource<*>?

        4 ->
            function.invoke(t) as AppWallResult?

        else ->
            function.invoke(t) as CompletableSource?
    }

    /**
     * Kind 0 returns the result unchecked; every other kind needs an RxJava 1 Completable or null.
     */
    override fun call(t: Any?): Any? = when (kind) {
        0 ->
            function.invoke(t)

        else ->
            function.invoke(t) as Completable?
    }
}
