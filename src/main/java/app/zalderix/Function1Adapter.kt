/*
 * Wraps a Kotlin function so that it serves as both an RxJava 2 Function and an RxJava 1 Func1.
 * Every branch of both methods passes the argument unchanged to the mapper, so caseIndex does not
 * change the result. apply receives a non-null T, while call can also pass null on.
 */
package app.zalderix

import io.reactivex.functions.Function

import rx.functions.Func1

class Function1Adapter<T, R>(private val mapper: (T) -> R,
                             private val caseIndex : Int) : Function<T, R>, Func1<T, R> {

    override fun apply(t: T & Any): R {

        return when(caseIndex) {

            0 -> {

                mapper(t)
            }
            else -> {

                mapper(t)
            }
        }
    }

    override fun call(t: T): R {

        return when(caseIndex) {

            0 -> {

                mapper(t)
            }
            1 -> {

                mapper(t)
            }
            2 -> {

                mapper(t)
            }
            3 -> {

                mapper(t)
            }
            else -> {

                mapper(t)
            }
        }
    }
}
