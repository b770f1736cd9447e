/*
 * Wraps one Kotlin one-argument function so it can be passed where an RxJava 1 Func1 or an RxJava
 * 2 Function is expected. Both call and apply pass their single argument straight to the wrapped
 * function and return its result. The integer kind, fixed at construction, only picks which result
 * type the function is cast to: Single, String, Completable or ForbiddenUsers in call, and
 * SingleSource in apply.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import rx.Completable
import rx.Single
import rx.functions.Func1

/**
 * Adapter for using Kotlin functions as RxJava Func1 and Function
 */
class RxFunctionAdapter(
    private val function: Function1<*, *>,
    private val kind: Int
) : Func1<Any?, Any?>, Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(t: Any?): Any? {
        // Branches differ only in the declared result type, and the input always reaches the
        // function unchanged. A kind with no branch here, such as the apply-only kinds 5, 10, 16,
        // 19 and 21, takes the Completable branch.
        return when (kind) {
            0 -> (function as Function1<Any?, Single<Any>>)(t)
            1 -> (function as Function1<Any?, String>)(t)
            2 -> (function as Function1<Any?, String>)(t)
            3 -> (function as Function1<Any?, Single<Any>>)(t)
            4 -> (function as Function1<Any?, Completable>)(t)
            6 -> (function as Function1<Any?, String>)(t)
            7 -> (function as Function1<Any?, Single<Any>>)(t)
            8 -> (function as Function1<Any?, Single<Any>>)(t)
            9 -> (function as Function1<Any?, Completable>)(t)
            11 -> (function as Function1<Any?, Single<Any>>)(t)
            12 -> (function as Function1<Any?, Completable>)(t)
            13 -> (function as Function1<Any?, String>)(t)
            14 -> (function as Function1<Any?, Completable>)(t)
            15 -> (function as Function1<Any?, Single<Any>>)(t)
            // Kind 17 is the only branch whose result is neither an Rx type nor a String; a call
            // with kind 17 returns the ForbiddenUsers value the function builds from t.
            17 -> (function as Function1<Any?, SessionServiceImpl.ForbiddenUsers>)(t)
            18 -> (function as Function1<Any?, Completable>)(t)
            20 -> (function as Function1<Any?, Single<Any>>)(t)
            22 -> (function as Function1<Any?, Single<Any>>)(t)
            23 -> (function as Function1<Any?, String>)(t)
            24 -> (function as Function1<Any?, Single<Any>>)(t)
            25 -> (function as Function1<Any?, String>)(t)
            26 -> (function as Function1<Any?, Completable>)(t)
            27 -> (function as Function1<Any?, Completable>)(t)
            else -> (function as Function1<Any?, Completable>)(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
        // Every listed kind and the else branch cast to the same SingleSource-returning shape, so
        // the result never depends on kind. Because input is declared non-null, a null passed from
        // Java fails Kotlin's parameter check before the function runs.
        return when (kind) {
            5 -> (function as Function1<Any?, SingleSource<Any>>)(input)
            10 -> (function as Function1<Any?, SingleSource<Any>>)(input)
            16 -> (function as Function1<Any?, SingleSource<Any>>)(input)
            19 -> (function as Function1<Any?, SingleSource<Any>>)(input)
            21 -> (function as Function1<Any?, SingleSource<Any>>)(input)
            else -> (function as Function1<Any?, SingleSource<Any>>)(input)
        }
    }
}
