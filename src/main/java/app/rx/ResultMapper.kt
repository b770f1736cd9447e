/*
 * Adapts one Kotlin lambda to both the RxJava 2 Function and the RxJava 1 Func1 interfaces.
 */
package app.rx

import io.reactivex.functions.Function
import rx.functions.Func1

class ResultMapper<T, R>(private val mapper: (T) -> R) : Function<T, R>, Func1<T, R> {
    override fun call(t: T): R = mapper(t)
    override fun apply(t: T & Any): R = mapper(t)
}
