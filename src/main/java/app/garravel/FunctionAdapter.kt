/*
 * Wraps one lambda so it can serve as an RxJava 2 Function, an RxJava 1 Action1 and an RxJava 1
 * Func1. The type code picks the cast applied to apply's result.
 */
package app.garravel

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCaseImpl

import rx.Single
import rx.functions.Action1
import rx.functions.Func1

class FunctionAdapter(val function: (Any?) -> Any?, val type: Int): Function<Any?, Any?>,
    Action1<Any?> {
    override fun apply(t: Any): Any? = when (type) {
        // Each cast checks only the result's class; a result of another class throws
        // ClassCastException, while null passes.
        0, 1, 3, 4, 5, 6, 9, 11, 13, 14, 15, 18 -> function.invoke(t) as SingleSource<*>?
        2, 17 -> function.invoke(t) as String?
        10 -> function.invoke(t) as ShowTreasureChestUseCaseImpl.AuxHolder?
        else -> function.invoke(t) as CompletableSource?
    }
    /**
     * The lambda's result is discarded.
     */
    override fun call(t: Any?) {
        function.invoke(t)
    }

    // Func1.call(T) clashes with Action1.call(T), so the Func1 side is exposed separately
    val func1: Func1<Any?, Single<*>?> = Func1 { t -> function.invoke(t) as Single<*>? }
}
