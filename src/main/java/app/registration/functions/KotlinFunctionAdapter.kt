/*
 * Wraps a single-argument Kotlin function so it can be passed where RxJava 1 expects Func1 (call)
 * or RxJava 2 expects Function (apply). Neither method converts anything. Each invokes the
 * function once and casts its result, so the cast only checks the type the caller's stream expects
 * and fails with an exception otherwise.
 */
package app.registration.functions

import io.reactivex.CompletableSource

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusResult
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1

class KotlinFunctionAdapter(val function: Function1<Any?, Any?>, val caseId: Int): Func1<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * This path ignores caseId, and the result must always be a CompletableSource.
     */
    override fun apply(param: Any): Any? {
        return function.invoke(param) as CompletableSource
    }

    override fun call(param: Any?): Any? {
        // Expected types by caseId: String for 0 and 26, MiniRegPlusResult for 7,
        // UpgradeAccountResult for 17 and 24, Boolean for 18 and 25, Single for 4 to 6, 9, 11 and
        // 19, Completable for 15, and Observable for the rest. For example, caseId 8 has no
        // branch, so it falls to else, and its function must return an Observable.
        return when (caseId) {
            0 -> {
                function.invoke(param) as String
            }
            1 -> {
                function.invoke(param) as Observable<*>
            }

            2 -> {
                function.invoke(param) as Observable<*>
            }

            3 -> {
                function.invoke(param) as Observable<*>
            }

            4 -> {
                function.invoke(param) as Single<*>
            }

            5 -> {
                function.invoke(param) as Single<*>
            }

            6 -> {
                function.invoke(param) as Single<*>
            }

            7 -> {
                function.invoke(param) as MiniRegPlusResult
            }

            9 -> {
                function.invoke(param) as Single<*>
            }

            10 -> {
                function.invoke(param) as Observable<*>
            }

            11 -> {
                function.invoke(param) as Single<*>
            }

            12 -> {
                function.invoke(param) as Observable<*>
            }

            13 -> {
                function.invoke(param) as Observable<*>
            }

            14 -> {
                function.invoke(param) as Observable<*>
            }

            // This is RxJava 1's Completable, unlike the RxJava 2 CompletableSource required by
            // apply.
            15 -> {
                function.invoke(param) as Completable
            }

            16 -> {
                function.invoke(param) as Observable<*>
            }

            17 -> {
                function.invoke(param) as UpgradeAccountResult
            }

            18 -> {
                function.invoke(param) as Boolean
            }

            19 -> {
                function.invoke(param) as Single<*>
            }

            20 -> {
                function.invoke(param) as Observable<*>
            }

            21 -> {
                function.invoke(param) as Observable<*>
            }

            22 -> {
                function.invoke(param) as Observable<*>
            }

            23 -> {
                function.invoke(param) as Observable<*>
            }

            24 -> {
                function.invoke(param) as UpgradeAccountResult
            }

            25 -> {
                function.invoke(param) as Boolean
            }

            26 -> {
                function.invoke(param) as String
            }

            27 -> {
                function.invoke(param) as Observable<*>
            }

            else -> {
                function.invoke(param) as Observable<*>
            }
        }
    }

}
