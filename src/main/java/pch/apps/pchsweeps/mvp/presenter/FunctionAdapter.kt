/*
 * Lets one Kotlin lambda serve as an RxJava 1 Func2 or Func3. Each call casts the stored function
 * to the matching arity, invokes it, and casts the result to the type the caller expects. A lambda
 * of the wrong arity throws ClassCastException.
 */
package pch.apps.pchsweeps.mvp.presenter

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.functions.Func2
import rx.functions.Func3

// Adapts a Kotlin lambda to RxJava's Func2/Func3; caseId selects the expected result type.
class FunctionAdapter(lambda: Lambda<*>, private val caseId: Int) : Func2<Any?, Any?, Any?>, Func3<Any?, Any?, Any?, Any?> {

    private val function: Function<*> = lambda

    @Suppress("UNCHECKED_CAST")
    override fun call(value1: Any?, value2: Any?, value3: Any?): Any? {
        val function3 = function as Function3<Any?, Any?, Any?, Any?>
        return function3.invoke(value1, value2, value3) as Triple<*, *, *>?
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(value1: Any?, value2: Any?): Any? {
        val function2 = function as Function2<Any?, Any?, Any?>
        // caseId picks the result type, and any id other than 0, 1 or 2 expects a
        // CheckUserPermissionsActionHolder. A null result passes every cast.
        return when (caseId) {
            0 -> function2.invoke(value1, value2) as AppLoadManager?
            1 -> function2.invoke(value1, value2) as FullScreenSweepPresenterImpl.Holder?
            2 -> function2.invoke(value1, value2) as Triple<*, *, *>?
            else -> function2.invoke(value1, value2) as MainActivityPresenterImpl.CheckUserPermissionsActionHolder?
        }
    }

}
