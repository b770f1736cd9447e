/*
 * Serves both RxJava 1 through Func1.call and RxJava 2 through Function.apply with one wrapped
 * function, so one class can be handed to operators of either library. Neither method changes the
 * result: each passes its input straight to function and only casts what comes back. Every target
 * type is nullable, so a null result passes through. A result of the wrong type throws
 * ClassCastException here, not later in the chain.
 */
package app.presenter.callbacks

import io.reactivex.SingleSource
import kotlin.Pair
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1

// Wraps a Kotlin function as an Rx function; caseId picks the result type expected at the call site.
class Func1Adapter(private val function: Function1<Any?, Any?>, private val caseId: Int) : Func1<Any?, Any?>,
    io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Example: caseId 7 expects Boolean, so a function returning a String fails at this cast.
     * Cases 9 and 11 to 12 differ: 9 expects kotlin.Pair, while 11 and 12 expect
     * android.util.Pair. caseIds 22 and 23 have no branch and fall to else.
     */
    override fun call(value: Any?): Any? {
       return when (caseId) {
            0 -> function.invoke(value) as Completable?
            1 -> function.invoke(value) as String?
            2 -> function.invoke(value) as Single<*>?
            3 -> function.invoke(value) as Single<*>?
            4 -> function.invoke(value) as Unit?
            5 -> function.invoke(value) as String?
            6 -> function.invoke(value) as Observable<*>?
            7 -> function.invoke(value) as Boolean?
            8 -> function.invoke(value) as Boolean?
            9 -> function.invoke(value) as Pair<*, *>?
            10 -> function.invoke(value) as Single<*>?
            11 -> function.invoke(value) as android.util.Pair<*, *>?
            12 -> function.invoke(value) as android.util.Pair<*, *>?
            13 -> function.invoke(value) as Observable<*>?
            14 -> function.invoke(value) as Observable<*>?
            15 -> function.invoke(value) as Single<*>?
            16 -> function.invoke(value) as Observable<*>?
            17 -> function.invoke(value) as Int?
            18 -> function.invoke(value) as Completable?
            19 -> function.invoke(value) as String?
            20 -> function.invoke(value) as String?
            21 -> function.invoke(value) as Boolean?
            24 -> function.invoke(value) as Boolean?
            25 -> function.invoke(value) as Boolean?
            26 -> function.invoke(value) as Single<*>?
            27 -> function.invoke(value) as Boolean?
            28 -> function.invoke(value) as Boolean?
            else -> function.invoke(value) as Boolean?
        }
    }

    /**
     * Both branches cast to SingleSource, so apply expects that type whatever caseId holds. Its
     * input is non-null because RxJava 2 does not emit nulls.
     */
    override fun apply(t: Any): Any? {
        return when (caseId) {
            22 -> function.invoke(t) as SingleSource<*>?
            else -> function.invoke(t) as SingleSource<*>?
        }
    }
}
