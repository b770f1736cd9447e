/*
 * Lets one Kotlin function serve as both an RxJava 1 Func1 and an RxJava 2 Function. call casts
 * the mapper's result to the type chosen by kind, and a result of another type throws
 * ClassCastException. apply always casts the result to SingleSource.
 */
package app.rx.adapters5

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarLevelDetails

class Function1Adapter(private val mapper: Function1<Any, Any>,
                       private val kind: Int) :
        Func1<Any, Any>, Function<Any, Any> {

    override fun call(t: Any): Any {
        // Kinds 0, 4, 6, 10 and any unlisted value expect an Observable; 2, 5, 7, 8 and 9 a
        // Single; 11 and 13 a Completable; 1 a Boolean; 3 NavBarLevelDetails.
        return when (kind) {
            0 -> mapper.invoke(t) as Observable<*>
            1 -> mapper.invoke(t) as Boolean
            2 -> mapper.invoke(t) as Single<*>
            13 -> mapper.invoke(t) as Completable
            11 -> mapper.invoke(t) as Completable
            10 -> mapper.invoke(t) as Observable<*>
            9 -> mapper.invoke(t) as Single<*>
            8 -> mapper.invoke(t) as Single<*>
            7 -> mapper.invoke(t) as Single<*>
            6 -> mapper.invoke(t) as Observable<*>
            5 -> mapper.invoke(t) as Single<*>
            4 -> mapper.invoke(t) as Observable<*>
            3 -> mapper.invoke(t) as NavBarLevelDetails
            else -> mapper.invoke(t) as Observable<*>
        }
    }

    override fun apply(t: Any): Any
    {
        return mapper.invoke(t) as SingleSource<out Any>
    }
}
