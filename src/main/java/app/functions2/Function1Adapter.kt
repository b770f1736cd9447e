/*
 * Lets one Kotlin lambda serve as an RxJava 2 Function and an RxJava 1 Func1, casting each result
 * by kind.
 */
package app.functions2

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import rx.Single
import rx.functions.Func1

internal class Function1Adapter(
    private val function: (Any) -> Any,
    private val kind: Int,
) : Function<Any, Any>, Func1<Any, Any> {

    // kind picks the result type the wrapped function is expected to return
    @Throws(Exception::class)
    override fun apply(t: Any): Any = when (kind) {
        0, 1, 3 -> function(t) as ChestStatus
        else -> function(t) as SingleSource<*>
    }

    /**
     * Kind numbers map differently here than in apply: kind 2 yields a Single here but a
     * SingleSource there.
     */
    override fun call(input: Any): Any = when (kind) {
        0, 1, 2 -> function(input) as Single<*>
        else -> function(input) as Int
    }
}
