/*
 * Adapts one Kotlin function to both RxJava's Function and Predicate, so one class serves many
 * call sites told apart by kind. apply invokes the function once and returns its result unchanged;
 * the cast only checks at run time that the result has the type expected for that kind and throws
 * ClassCastException otherwise. test treats the result as a Boolean whatever the kind.
 */
package app.calvara.rx2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusSubmitResult

/**
 * transform runs on every apply or test call, while kind is fixed at construction and only selects
 * the expected result type.
 */
class Function1Dispatcher(
    val transform: Function1<Any, Any>,
    val kind: Int
) : Function<Any, Any>, Predicate<Any> {


    @Throws(Exception::class)
    public override fun apply(input: Any): Any {
        when (kind) {
            // Kinds 2, 3, 13, 14, 15, 16, 18, 19, 21, 22, 23, 24 and 25 expect a
            // CompletableSource; the other listed kinds expect a SingleSource, except kind 1.
            14 -> return transform.invoke(input) as CompletableSource
            10 -> return transform.invoke(input) as SingleSource<*>
            27 -> return transform.invoke(input) as SingleSource<*>
            9 -> return transform.invoke(input) as SingleSource<*>
            18 -> return transform.invoke(input) as CompletableSource
            28 -> return transform.invoke(input) as SingleSource<*>
            3 -> return transform.invoke(input) as CompletableSource
            4 -> return transform.invoke(input) as SingleSource<*>
            22 -> return transform.invoke(input) as CompletableSource
            5 -> return transform.invoke(input) as SingleSource<*>
            25 -> return transform.invoke(input) as CompletableSource
            20 -> return transform.invoke(input) as SingleSource<*>
            21 -> return transform.invoke(input) as CompletableSource
            11 -> return transform.invoke(input) as SingleSource<*>
            7 -> return transform.invoke(input) as SingleSource<*>
            16 -> return transform.invoke(input) as CompletableSource
            6 -> return transform.invoke(input) as SingleSource<*>
            23 -> return transform.invoke(input) as CompletableSource
            2 -> return transform.invoke(input) as CompletableSource
            26 -> return transform.invoke(input) as SingleSource<*>
            12 -> return transform.invoke(input) as SingleSource<*>
            17 -> return transform.invoke(input) as SingleSource<*>
            0 -> return transform.invoke(input) as SingleSource<*>
            // Kind 1 expects the function to return a BonusSubmitResult value itself rather than a
            // reactive source.
            1 -> return transform.invoke(input) as BonusSubmitResult
            15 -> return transform.invoke(input) as CompletableSource
            8 -> return transform.invoke(input) as SingleSource<*>
            19 -> return transform.invoke(input) as CompletableSource
            24 -> return transform.invoke(input) as CompletableSource
            13 -> return transform.invoke(input) as CompletableSource
        }
        // Any kind not listed, such as 29 or a negative value, falls through to this
        // CompletableSource check.
        return transform.invoke(input) as CompletableSource
    }

    @Throws(Exception::class)
    public override fun test(input: Any): Boolean {
        // Each listed kind and the fallthrough perform the same Boolean cast, so test behaves
        // identically for every kind and a non-Boolean result throws.
        when (kind) {
            14 -> return transform.invoke(input) as Boolean
            16 -> return transform.invoke(input) as Boolean
            22 -> return transform.invoke(input) as Boolean
            19 -> return transform.invoke(input) as Boolean
        }
        return transform.invoke(input) as Boolean
    }
}
