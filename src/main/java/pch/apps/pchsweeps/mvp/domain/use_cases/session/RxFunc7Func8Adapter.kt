/*
 * Adapts a Kotlin lambda to RxJava 1's Func7 and Func8 so one object can be handed to a
 * seven-source or eight-source combine; each call casts the stored function to the matching arity
 * and casts the result to a use case's ResultWrapper.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import kotlin.Function
import kotlin.jvm.functions.Function7
import kotlin.jvm.functions.Function8
import kotlin.jvm.internal.Lambda
import rx.functions.Func7
import rx.functions.Func8

class RxFunc7Func8Adapter(lambda: Lambda<*>) :
    Func7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    Func8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    val function: Function<*> = lambda

    override fun call(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?, t6: Any?, t7: Any?): Any? {
        return (function as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(
            t1, t2, t3, t4, t5, t6, t7
        ) as TrackUserSessionEventUseCaseImpl.ResultWrapper?
    }

    override fun call(
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?,
        t5: Any?,
        t6: Any?,
        t7: Any?,
        t8: Any?
    ): Any? {
        // If the lambda takes seven parameters rather than eight, this cast throws
        // ClassCastException.
        return (function as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(
            t1, t2, t3, t4, t5, t6, t7, t8
        ) as TrackUserVisitUseCaseImpl.ResultWrapper?
    }
}
