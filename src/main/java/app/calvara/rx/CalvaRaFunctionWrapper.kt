/*
 * Adapts one Kotlin lambda to four Rx callback interfaces, so one object can act as mapper, filter
 * or side effect. Each method calls function with its argument, and every index gives the same
 * result.
 */
package app.calvara.rx

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Func1

/**
 * Exposes a Kotlin function as an RxJava 1 [Func1] and as an RxJava 2 [Predicate], [Consumer] and [Function].
 */
class CalvaRaFunctionWrapper<T, R>(initialFunction: (T) -> R,
                                      val index: Int): Func1<T, R>, Predicate<T>, Consumer<T>, Function<T, R> {

    val function: (T) -> R = initialFunction

    override fun apply(t: T & Any): R {
        return function(t)
    }

    /**
     * The result is cast to Boolean, so R must be Boolean when the object serves as a Predicate;
     * otherwise the cast throws ClassCastException.
     */
    override fun test(t: T & Any): Boolean {
        return when (index) {
            6 -> function(t)
            7 -> function(t)
            else -> function(t)
        } as Boolean
    }

    /**
     * The function's return value is discarded here.
     */
    override fun accept(t: T) {
        when (index) {
            8 -> function(t)
            else -> function(t)
        }
    }

    override fun call(t: T): R {
        return when (index) {
            0 -> function(t)
            2 -> function(t)
            1 -> function(t)
            3 -> function(t)
            4 -> function(t)
            else -> function(t)
        }
    }
}
