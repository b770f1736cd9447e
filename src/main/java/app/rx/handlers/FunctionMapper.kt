package app.rx.handlers

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.functions.Func1

/**
 * Wraps a Kotlin function as an RxJava 1 [Func1] and an RxJava 2 [Function] and [Consumer]
 * @param branch call site index; every branch invokes the mapper the same way
 */
class FunctionMapper<T, R>
(private val mapper: (T) -> R,
 private val branch: Int) :
    Func1<T, R>,
    Function<T, R>,
    Consumer<T> {

    /**
     * All three interfaces call the same mapper; branch is stored but never read.
     */
    @Throws(Exception::class)
    override fun apply(t: T & Any): R {
        return mapper(t)
    }

    override fun call(value: T): R {
        return mapper(value)
    }

    override fun accept(t: T) {
        // accept drops the mapper's result because Consumer returns nothing.
        mapper(t)
    }
}
