/*
 * Wraps one Kotlin lambda so it can be passed where an RxJava 2 BiFunction or an RxJava 1 Func2 or
 * Func3 is expected, forwarding the arguments unchanged. The caller must use the interface that
 * matches the lambda's arity, because each method casts the lambda to a fixed function type.
 */
package pch.apps.pchsweeps.controllers

import io.reactivex.functions.BiFunction

import kotlin.jvm.internal.Lambda

import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus

import rx.functions.Func2
import rx.functions.Func3

class LambdaFunctionAdapter(val function: Lambda<*>, val kotlinFunctionsType: Int) :
    BiFunction<Any, Any, Any>, Func2<Any, Any, Any>, Func3<Any, Any, Any, Any> {
    /**
     * The RxJava 2 path expects a two-argument lambda yielding CalvaRaBonusStatus.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return (this.function as (Any?, Any?) -> CalvaRaBonusStatus).invoke(t1, t2)
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        // Type 3 marks a lambda that builds a CalvaRaModalPendingHolder; any other value is
        // treated as a Pair builder.
        if (kotlinFunctionsType == 3) {
            return (this.function as (Any?, Any?) -> SubscreenController.CalvaRaModalPendingHolder)
                .invoke(t1, t2)
        }
        return (this.function as (Any?, Any?) -> Pair<*, *>).invoke(t1, t2)
    }

    override fun call(t1: Any?, t2: Any?, t3: Any?): Any? {
        return (this.function as (Any?, Any?, Any?) -> Triple<*, *, *>).invoke(t1, t2, t3)
    }
}
