/*
 * Wraps one Kotlin lambda so that a single object can be handed to RxJava wherever a one-, two- or
 * three-argument function is expected. The interface method the caller uses decides which Kotlin
 * function arity the stored lambda is cast to. The stored type code only changes the declared
 * result type of that cast. Generic types are erased at runtime, so the lambda's real arity must
 * match the entry point it is called through.
 */
package app.functions

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3 as KFunction3
import kotlin.jvm.internal.Lambda

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.OpenTreasureChestUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.Result
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1
import rx.functions.Func2

/**
 * Adapts Kotlin lambdas to RxJava 1 and RxJava 2 function interfaces; [type] selects the result type.
 */
class FunctionAdapter(
    function: Lambda<*>,
    type: Int
) : Func1<Any, Any>, Func2<Any, Any, Any>, BiFunction<Any, Any, Any>, Function3<Any, Any, Any, ShowTreasureChestUseCase.TreasureChestBundle> {

    /**
     * Read only by the one-argument call and the two-argument apply, where each value picks a
     * cast; unknown values fall to the else branch.
     */
    @JvmField
    val type: Int = type

    /**
     * Kept as the general Function type so one field can hold a lambda of any arity; each entry
     * point narrows it with an unchecked cast.
     */
    @JvmField
    val function: Function<*> = function

    /**
     * Every branch invokes the lambda with t and returns its result unchanged, because the
     * differing result types are erased at runtime. A lambda that is not a Function1 fails with
     * ClassCastException at the cast.
     */
    override fun call(t: Any?): Any? {
        return when (type) {
            0 -> (function as Function1<Any?, VipService.Alert>).invoke(t)
            1 -> (function as Function1<Any?, Long>).invoke(t)
            2 -> (function as Function1<Any?, VipService.VipStatus>).invoke(t)
            3 -> (function as Function1<Any?, Observable<*>>).invoke(t)
            4 -> (function as Function1<Any?, Completable>).invoke(t)
            5 -> (function as Function1<Any?, Single<*>>).invoke(t)
            6 -> (function as Function1<Any?, String>).invoke(t)
            7 -> (function as Function1<Any?, Boolean>).invoke(t)
            8 -> (function as Function1<Any?, Single<*>>).invoke(t)
            9 -> (function as Function1<Any?, Single<*>>).invoke(t)
            10 -> (function as Function1<Any?, Single<*>>).invoke(t)
            11 -> (function as Function1<Any?, Single<*>>).invoke(t)
            12 -> (function as Function1<Any?, VipBadgeStatus>).invoke(t)
            13 -> (function as Function1<Any?, Observable<*>>).invoke(t)
            else -> (function as Function1<Any?, Single<*>>).invoke(t)
        }
    }

    /**
     * Ignores type and always treats the lambda as a two-argument function.
     */
    override fun call(t1: Any?, t2: Any?): Any? {
        return (function as Function2<Any?, Any?, VipBadgeStatus>).invoke(t1, t2)
    }

    /**
     * Types 0 and 1 and every other value all invoke the lambda with both arguments; only the
     * declared result type differs.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return when (type) {
            0 -> (function as Function2<Any?, Any?, OpenTreasureChestUseCaseImpl.AuxHolder>).invoke(t1, t2)
            1 -> (function as Function2<Any?, Any?, AdditionalData>).invoke(t1, t2)
            else -> (function as Function2<Any?, Any?, Result>).invoke(t1, t2)
        }
    }

    /**
     * Requires a three-argument lambda; any other arity fails at the cast.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): ShowTreasureChestUseCase.TreasureChestBundle {
        return (function as KFunction3<Any, Any, Any, ShowTreasureChestUseCase.TreasureChestBundle>).invoke(t1, t2, t3)
    }
}
