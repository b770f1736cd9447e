package app.rx.mappers2

import io.reactivex.functions.Function
import rx.functions.Func1

/**
 * Exposes a Kotlin function as both an RxJava 2 [Function] and an RxJava 1 [Func1].
 * [index] identifies the call site; the mapping itself does not depend on it.
 */
class MappingFunction<T, R>(initialFunction: (T) -> R, val index: Int): Function<T, R>, Func1<T, R> {

    /**
     * Both Rx entry points call this same function, so RxJava 1 and RxJava 2 subscribers get
     * identical results.
     */
    val function: (T) -> R = initialFunction

    override fun apply(t: T & Any): R {
        return function(t)
    }

    override fun call(t: T): R {
        return function(t)
    }
}
