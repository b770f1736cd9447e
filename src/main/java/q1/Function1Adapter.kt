/*
 * Adapts one Kotlin single-argument function to three callback interfaces at once: RxJava 1 Func1,
 * RxJava 2 Function and RxJava 2 Consumer. Inside call and apply, the kind passed in picks the
 * type the result is cast to before it is returned. The function itself runs the same way for
 * every kind.
 */
package q1

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import rx.Completable
import rx.Single
import rx.functions.Func1

internal class Function1Adapter(private val function: Function1<Any?, Any?>, private val kind: Int) :
    Func1<Any?, Any>, Function<Any, Any>, Consumer<Any?> {
    /**
     * The cast checks the function's result at run time. With kind 3 or 10 it must be a
     * Completable, with 14 a String, and a result of another type throws ClassCastException.
     */
    override fun call(input: Any?): Any {
        // Kinds not listed, for example 13, fall through to the Single cast.
        return when (kind) {
            1 -> function.invoke(input) as Single<*>
            2 -> function.invoke(input) as Single<*>
            3 -> function.invoke(input) as Completable
            6 -> function.invoke(input) as Single<*>
            7 -> function.invoke(input) as Single<*>
            8 -> function.invoke(input) as Single<*>
            9 -> function.invoke(input) as Single<*>
            10 -> function.invoke(input) as Completable
            11 -> function.invoke(input) as Single<*>
            14 -> function.invoke(input) as String
            18 -> function.invoke(input) as Boolean
            19 -> function.invoke(input) as Single<*>
            20 -> function.invoke(input) as String
            21 -> function.invoke(input) as Single<*>
            22 -> function.invoke(input) as Boolean
            23 -> function.invoke(input) as Boolean
            24 -> function.invoke(input) as String
            25 -> function.invoke(input) as Single<*>
            28 -> function.invoke(input) as Boolean
            else -> function.invoke(input) as Single<*>
        }
    }

    /**
     * accept discards the result; kind 5 and every other kind run the function identically.
     */
    override fun accept(t: Any?) {
        when (kind) {
            5 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * apply takes a non-null input. Kind 4 expects Unit, kinds 12 and 17 expect a String, and all
     * others, listed or not, expect a SingleSource.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> function.invoke(t) as SingleSource<*>
            4 -> function.invoke(t) as Unit
            12 -> function.invoke(t) as String
            15 -> function.invoke(t) as SingleSource<*>
            16 -> function.invoke(t) as SingleSource<*>
            17 -> function.invoke(t) as String
            26 -> function.invoke(t) as SingleSource<*>
            else -> function.invoke(t) as SingleSource<*>
        }
    }
}
