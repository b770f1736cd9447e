package app.slots.spinresult

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

/**
 * Adapts a Kotlin function to the RxJava 2 [Function] and the RxJava 1 [Action1] and [Func1].
 *
 */
class RxFunctionAdapter(
    val function: (Any?) -> Any?,
    val mode: Int
) : Function<Any, ObservableSource<Any>>, Action1<Any?> {

    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     */
    fun asFunc1(): Func1<Any?, Observable<Any>> = Func1 { item ->
        @Suppress("UNCHECKED_CAST")
        function(item) as Observable<Any>
    }

    /**
     * Every mode does the same unchecked cast. A function returning a non-ObservableSource fails
     * with ClassCastException here, not at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): ObservableSource<Any> {
        return when(mode){
            0 -> function(item) as ObservableSource<Any>
            1 -> function(item) as ObservableSource<Any>
            2 -> function(item) as ObservableSource<Any>
            3 -> function(item) as ObservableSource<Any>
            else -> function(item) as ObservableSource<Any>
        }
    }

    /**
     * The function's result is discarded. Every mode invokes it identically.
     */
    override fun call(item: Any?) {
        when(mode){
            0 -> function(item)
            1 -> function(item)
            else -> function(item)
        }
    }
}
