/*
 * Adapts one lambda to both RxJava 2 Function and RxJava 1 Func1 and casts its result by kind.
 * apply yields a String for 16 or 22, Content for 20, and otherwise SingleSource; call yields
 * Single for 9 and otherwise Observable. A kind that does not match the lambda only fails at the
 * cast.
 */
package app.rx.functions

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.model.app_load.Content
import rx.Observable
import rx.Single
import rx.functions.Func1

class RxFunction1Mapper : Function<Any?, Any?>, Func1<Any?, Any?> {
    // kind selects the result type the wrapped mapping is expected to produce
    val kind: Int
    val mapping: (Any?) -> Any?

    constructor(mapping: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.mapping = mapping
    }

    override fun apply(t: Any): Any? = when (kind) {
        16, 22 -> mapping(t) as String?
        20 -> mapping(t) as Content?
        else -> mapping(t) as SingleSource<*>?
    }

    override fun call(input: Any?): Any? = when (kind) {
        9 -> mapping(input) as Single<*>?
        else -> mapping(input) as Observable<*>?
    }
}
