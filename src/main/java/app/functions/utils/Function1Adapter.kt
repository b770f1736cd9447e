/*
 * Wraps a one-argument Kotlin function as an RxJava 2 Consumer or Function or an RxJava 1 Func1,
 * casting the input or the result according to selector.
 */
package app.functions.utils

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Completable
import rx.functions.Func1

class Function1Adapter(
    val function: Function1<Any, *>,
    val selector: Int
) : Consumer<Any>, Function<Any, Any>, Func1<Any, Any> {

    /**
     * As a Consumer, selector 4 passes value as is; any other selector requires a Throwable.
     */
    override fun accept(value: Any) {
        when (selector) {
            4 -> function(value)
            else -> function(value as Throwable)
        }
    }

    override fun apply(t: Any) = when (selector) {
        // Both branches cast to Publisher, so selector does not change what apply returns.
        0 -> function(t) as Publisher<*>
        else -> function(t) as Publisher<*>
    }

    override fun call(value: Any) = when (selector) {
        // Selector 1 yields a Completable, 2 a Boolean and any other an AppLoadManager.
        1 -> function(value) as Completable
        2 -> function(value) as Boolean
        else -> function(value) as AppLoadManager
    }
}
