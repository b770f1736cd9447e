/*
 * Wraps a Kotlin one-argument function as an RxJava Function and Predicate; kind chooses which
 * source type apply checks the function's result against.
 */
package app.calvara.rx2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Function1Adapter(val transform: Function1<Any, Any>, val kind: Int)
    : Predicate<Any>, Function<Any, Any> {

    @Throws(Exception::class)
    public override fun apply(input: Any): Any {
        when (kind) {
            1 -> return transform.invoke(input) as SingleSource<*>
        }
        // Every kind other than 1 expects a CompletableSource, so a result of another type throws
        // ClassCastException here.
        return transform.invoke(input) as CompletableSource
    }

    @Throws(Exception::class)
    public override fun test(input: Any): Boolean {
        return transform.invoke(input) as Boolean
    }
}
