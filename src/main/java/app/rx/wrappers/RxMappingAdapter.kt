/*
 * Uses the same adapter shape with a different mode table: one untyped function serves as an
 * RxJava 1 Func1 via call, and as an RxJava 2 Function, Predicate and Consumer via apply, test and
 * accept. The mode given at construction decides the cast applied to each result. The caller must
 * match the mode to the interface in use, because a wrong result type throws ClassCastException at
 * runtime.
 */
package app.rx.wrappers

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.Scoreboard
import pch.apps.pchsweeps.mvp.model.ads.TokensResponse
import pch.apps.pchsweeps.mvp.model.sweeps.LiquidSweepsCheckResponse
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import rx.Completable
import rx.Observable
import rx.functions.Func1

// Wraps a Kotlin function as an Rx callback; mode picks the result type of the wrapped call.
class RxMappingAdapter(private val function: (Any?) -> Any?, private val mode: Int) :
    Func1<Any?, Any?>, Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {
    /**
     * Every mode casts to Boolean, so the function must return a Boolean for test to work.
     */
    override fun test(t: Any): Boolean {
        return when (mode) {
            9 -> function(t) as Boolean
            14 -> function(t) as Boolean
            else -> function(t) as Boolean
        }
    }

    /**
     * Modes absent from this table fall to ConfigResponse. Mode 23 casts to Unit, so the mapped
     * value passed downstream is Unit itself.
     */
    override fun apply(t: Any): Any {
        return when (mode) {
            3 -> function(t) as CompletableSource
            4 -> function(t) as String
            5 -> function(t) as CompletableSource
            7 -> function(t) as CompletableSource
            8 -> function(t) as Scoreboard
            13 -> function(t) as SingleSource<*>
            17 -> function(t) as SingleSource<*>
            18 -> function(t) as SingleSource<*>
            19 -> function(t) as CompletableSource
            23 -> function(t) as Unit
            26 -> function(t) as CompletableSource
            27 -> function(t) as LiquidSweepsCheckResponse
            28 -> function(t) as TokensResponse
            else -> function(t) as ConfigResponse
        }

    }

    /**
     * Any mode other than 0, 1, 2, 6 and 15 expects a String result.
     */
    override fun call(t: Any?): Any {
        return when (mode) {
            0 -> function(t) as Observable<*>
            1 -> function(t) as Boolean
            2 -> function(t) as Observable<*>
            6 -> function(t) as Completable
            15 -> function(t) as Boolean

            else -> function(t) as String
        }
    }

    /**
     * Every branch runs the function and drops its result.
     */
    override fun accept(t: Any?) {
        when (mode) {
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            20 -> function(t)
            21 -> function(t)
            24 -> function(t)
            else -> function(t)
        }
    }
}
