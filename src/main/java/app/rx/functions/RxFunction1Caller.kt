/*
 * Lets one lambda serve as both an RxJava 2 Function and an RxJava 1 Func1. apply always casts the
 * result to SingleSource, while call casts it to Boolean for kind 1 and otherwise to Observable.
 */
package app.rx.functions

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import rx.Observable
import rx.functions.Func1

class RxFunction1Caller : Function<Any?, Any?>, Func1<Any?, Any?> {
    val kind: Int
    val caller: (Any?) -> Any?

    constructor(caller: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.caller = caller
    }

    override fun apply(t: Any): Any? = caller(t) as SingleSource<*>?

    override fun call(input: Any?): Any? = when (kind) {
        1 -> caller(input) as Boolean?
        else -> caller(input) as Observable<*>?
    }
}
