/*
 * Wraps a Kotlin two-argument function as an RxJava BiFunction; each kind value runs the same
 * invocation and casts its result to a non-null R.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.functions.BiFunction

import kotlin.jvm.functions.Function2

class BiFunctionAdapter<T1, T2, R>(val function: Function2<T1, T2, R>, val kind: Int) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any = when (kind) {
        0 -> function.invoke(t1, t2) as (R & Any) // AdditionalData
        1 -> function.invoke(t1, t2) as (R & Any) // Result
        else -> function.invoke(t1, t2) as (R & Any) // Completable
    }
}
