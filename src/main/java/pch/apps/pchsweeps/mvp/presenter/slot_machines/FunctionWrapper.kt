/*
 * Holds one Kotlin lambda and casts it to the arity it is called with, so the same object can
 * serve as a one-argument or an eight-argument Rx function. A lambda of the other arity fails with
 * ClassCastException. The one-argument result is cast by kind, while the eight-argument result is
 * always a HomePageInitResult.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import kotlin.jvm.internal.Lambda
import rx.Completable
import rx.Observable
import rx.functions.Func1
import rx.functions.Func8

// Adapts a Kotlin lambda to an Rx function; kind selects the expected result type.
class FunctionWrapper(lambda: Lambda<*>, val kind: Int) :
    Func1<Any?, Any?>,
    Func8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    val function: Function<*> = lambda

    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?): Any? {
        return when (kind) {
            // Kinds 0-3 and 5-8 expect a Boolean predicate result, 12 a Completable, and every
            // other kind, 4 included, an Observable.
            0, 1, 2, 3, 5, 6, 7, 8 -> (function as Function1<Any?, *>).invoke(value) as Boolean?
            12 -> (function as Function1<Any?, *>).invoke(value) as Completable?
            else -> (function as Function1<Any?, *>).invoke(value) as Observable<*>?
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?, t6: Any?, t7: Any?, t8: Any?): Any? {
        return (function as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, *>)
            .invoke(t1, t2, t3, t4, t5, t6, t7, t8) as SlotsHomePagePresenterImpl.HomePageInitResult?
    }
}
