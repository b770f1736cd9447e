/*
 * Lets one untyped one-argument lambda be used wherever RxJava 2 expects a Function or Predicate,
 * or RxJava 1 expects an Action1 or, through asFunc1, a Func1. Each interface method calls the
 * same lambda and then casts its result to the type that kind selects, so a wrong kind fails with
 * a cast error at the call. The same kind number picks different result types in each method, so
 * its meaning depends on which interface the adapter is handed to.
 */
package app.rx.adapters2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdRetryData
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.InterstitialPreCacheResult
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusResult

import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

/**
 * Wraps a one-argument function for RxJava 1 and 2; [kind] selects the result type of the call site.
 */
public class Function1Adapter(
        val function: (Any?) -> Any?,
        val kind: Int
) : Function<Any?, Any?>, Predicate<Any?>, Action1<Any?> {
    /**
     * The result is discarded, and any kind other than 0 casts the argument to Throwable first, so
     * those instances serve as error callbacks.
     */
    override fun call(t: Any?) {
        when(kind) {
            0 -> function(t)
            else -> function(t as Throwable)
        }
    }

    /**
     * Kinds not listed fall back to SingleSource, the same cast as 0, 4 and 25; kind 6, for
     * example, expects a CompletableSource.
     */
    override fun apply(t: Any): Any? {
        return when(kind) {
            0, 4, 25 -> function(t) as SingleSource<*>
            1, 2 -> function(t) as AppNexusParamsResult
            3 -> function(t) as AdRetryData
            5 -> function(t) as InterstitialPreCacheResult
            6, 7, 9, 11, 13, 15, 17, 19, 21, 23 -> function(t) as CompletableSource
            else -> function(t) as SingleSource<*>
        }
    }

    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     */
    fun asFunc1(): Func1<Any?, Any?> = Func1 { call_2(it) }

    /**
     * Reached through the Func1 from asFunc1; kind 1 expects a MiniRegPlusResult, and unlisted
     * kinds expect a Boolean.
     */
    fun call_2(t: Any?): Any? {
        return when(kind) {
            0, 3, 6 -> function(t) as Single<*>
            1 -> function(t) as MiniRegPlusResult
            2, 5, 9, 10 -> function(t) as Observable<*>
            4, 7 -> function(t) as Boolean
            8 -> function(t) as String
            else -> function(t) as Boolean
        }
    }

    /**
     * Every branch casts to Boolean, so kind doesn't change the outcome here.
     */
    override fun test(t: Any): Boolean {
        return when(kind) {
            8, 10, 12, 14, 16, 18, 20, 22 -> function(t) as Boolean
            else -> function(t) as Boolean
        }
    }
}
