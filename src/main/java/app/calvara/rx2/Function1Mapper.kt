/*
 * Wraps a Kotlin function as an RxJava Function whose apply calls it once and returns the result
 * unchanged, after a run-time cast that checks it against the type expected for the instance's
 * kind. Most kinds, and any unlisted kind, expect a SingleSource, while a few expect a model
 * value, a Boolean, a CompletableSource or a List. A result of the wrong type throws
 * ClassCastException before it reaches the stream.
 */
package app.calvara.rx2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusSubmitResult
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo
import pch.apps.pchsweeps.persistence.calvara.model.Reward

// The result type depends on the call site this instance was created for.
class Function1Mapper(
    val transform: Function1<Any, Any>, val kind: Int
) : Function<Any, Any> {

    @Throws(Exception::class)
    public override fun apply(input: Any): Any {
        // Kinds 0, 1, 3, 5, 6, 7, 9, 11, 12, 13, 14, 17, 18, 20, 21, 22, 25, 26 and 27 expect a
        // SingleSource, the same as the else branch.
        when (kind) {
            13 -> return transform.invoke(input) as SingleSource<*>
            22 -> return transform.invoke(input) as SingleSource<*>
            1 -> return transform.invoke(input) as SingleSource<*>
            6 -> return transform.invoke(input) as SingleSource<*>
            21 -> return transform.invoke(input) as SingleSource<*>
            25 -> return transform.invoke(input) as SingleSource<*>
            // Kinds 8, 19 and 24 expect a CalvaRaEntriesEarnedInfo; kind 15 expects a Reward.
            19 -> return transform.invoke(input) as CalvaRaEntriesEarnedInfo
            0 -> return transform.invoke(input) as SingleSource<*>
            8 -> return transform.invoke(input) as CalvaRaEntriesEarnedInfo
            17 -> return transform.invoke(input) as SingleSource<*>
            15 -> return transform.invoke(input) as Reward
            5 -> return transform.invoke(input) as SingleSource<*>
            24 -> return transform.invoke(input) as CalvaRaEntriesEarnedInfo
            11 -> return transform.invoke(input) as SingleSource<*>
            27 -> return transform.invoke(input) as SingleSource<*>
            14 -> return transform.invoke(input) as SingleSource<*>
            // Kind 16 expects a Boolean, kind 23 a CompletableSource, kind 2 a BonusInfo, kind 4 a
            // CalvaRaInfo, kind 28 a BonusSubmitResult and kind 10 a List.
            16 -> return transform.invoke(input) as Boolean
            23 -> return transform.invoke(input) as CompletableSource
            2 -> return transform.invoke(input) as BonusInfo
            4 -> return transform.invoke(input) as CalvaRaInfo
            28 -> return transform.invoke(input) as BonusSubmitResult
            9 -> return transform.invoke(input) as SingleSource<*>
            // This cast checks only that the result is a List; because of generic erasure its
            // element types are not checked at run time.
            10 -> return transform.invoke(input) as List<*>
            3 -> return transform.invoke(input) as SingleSource<*>
            20 -> return transform.invoke(input) as SingleSource<*>
            18 -> return transform.invoke(input) as SingleSource<*>
            12 -> return transform.invoke(input) as SingleSource<*>
            7 -> return transform.invoke(input) as SingleSource<*>
            // Kind 26 and every unlisted kind, for example 30, get the same SingleSource check.
            26 -> return transform.invoke(input) as SingleSource<*>
            else -> return transform.invoke(input) as SingleSource<*>
        }
    }
}
