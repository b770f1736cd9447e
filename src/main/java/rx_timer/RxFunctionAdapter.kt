/*
 * Adapts one Kotlin function to the RxJava 2 Function and RxJava 1 Action1 interfaces, and to
 * Func1 through asFunc1. The kind value chooses which result type each entry point casts to. A
 * mismatched result therefore throws ClassCastException at the adapter.
 */
package rx_timer

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.controllers.AdServeController
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

class RxFunctionAdapter<T:Any, U:Any>(private val function: (T?) -> U, private val kind: Int) : Function<T?, Any>, Action1<T?> {
    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     */
    fun asFunc1(): Func1<T?, Any> = Func1 { callFunc1(it) }

    /**
     * Kinds 0, 1, 2 and 7 expect an Observable, and kinds 4 and 6 expect a List. Kinds 3, 5 and 8,
     * and any kind not listed, expect a Single.
     */
    fun callFunc1(`t` : T?): Any {
        return when(kind){
            0 -> function(`t`) as Observable<*>
            1 -> function(`t`) as Observable<*>
            2 -> function(`t`) as Observable<*>
            3 -> function(`t`) as Single<*>
            4 -> function(`t`) as List<*>
            5 -> function(`t`) as Single<*>
            6 -> function(`t`) as List<*>
            7 -> function(`t`) as Observable<*>
            8 -> function(`t`) as Single<*>
            else -> function(`t`) as Single<*>
        }
    }
    /**
     * Kind 0 expects a Long, and every other kind expects a SingleSource. Unlike callFunc1, apply
     * receives only non-null input.
     */
    override fun apply(t: T) = when(kind){
        0 -> function(t) as Long
        else -> function(t) as SingleSource<*>
    }

    /**
     * Only kinds 1 and 2 read the controller's tag before calling. Every kind runs function and
     * discards its result.
     */
    override fun call(t: T?) {
        when(kind) {
            0 -> function(t)
            1 -> {
                // touches the controller's tag so its class is initialized first
                AdServeController.logTag
                function(t)
            }
            2 -> {
                AdServeController.logTag
                function(t)
            }
            3 -> function(t)
            else -> function(t)
        }
    }
}
