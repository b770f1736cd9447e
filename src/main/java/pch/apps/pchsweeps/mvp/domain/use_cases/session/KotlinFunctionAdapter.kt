/*
 * Wraps a Kotlin two-argument function so one object can serve as both an RxJava 2 BiFunction
 * (apply) and an RxJava 1 Func2 (call); apply chooses its result cast by the integer type, while
 * call always casts to TrackUserVisitUseCaseImpl.ResultWrapper.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.functions.BiFunction
import kotlin.jvm.functions.Function2
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import rx.functions.Func2

class KotlinFunctionAdapter(val function: Function2<*, *, *>, val type: Int) : BiFunction<Any?, Any?, Any?>,
    Func2<Any?, Any?, Any?> {

    override fun apply(t1: Any, t2: Any): Any {
        // Type 0 expects AdditionalData, 2 expects Result, and any other value expects RegDates; a
        // result of another class, or null, makes the outer cast throw.
        return when (type) {
            0 -> {
                (function as Function2<Any?, Any?, AdditionalData?>).invoke(t1, t2) as AdditionalData
            }

            2 -> {
                (function as Function2<Any?, Any?, TrackInstallEventUseCaseImpl.Result?>).invoke(t1, t2) as TrackInstallEventUseCaseImpl.Result
            }

            else -> {
                (function as Function2<Any?, Any?, TrackUserVisitUseCaseImpl.RegDates?>).invoke(t1, t2) as TrackUserVisitUseCaseImpl.RegDates
            }
        }
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        return (function as Function2<Any?, Any?, TrackUserVisitUseCaseImpl.ResultWrapper?>).invoke(
            p1,
            p2
        )
    }
}
