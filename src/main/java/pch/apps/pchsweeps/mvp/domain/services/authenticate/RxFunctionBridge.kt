/*
 * Wraps one Kotlin lambda so it can stand in for an RxJava 1 Func3 or Func7, or an RxJava 2
 * Function3. Each entry point casts the stored lambda to a Kotlin function of its own arity and
 * calls it with the arguments in order. It then casts the result to UserSessionData for seven
 * arguments, to CredentialsWrapper for the three-argument Func3 call, and to Unit for Function3.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import io.reactivex.functions.Function3
import kotlin.Function
import kotlin.jvm.functions.Function7
import kotlin.jvm.internal.Lambda
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import rx.functions.Func3
import rx.functions.Func7

/**
 * Bridge for using Kotlin functions as RxJava functions
 */
class RxFunctionBridge(
    lambda: Lambda<*>,
    private val kind: Int
) : Func3<Any?, Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Func7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Stored untyped so each entry point can cast it to the arity it needs. A lambda of another
     * arity makes that cast throw ClassCastException.
     */
    private val function: Function<*> = lambda

    @Suppress("UNCHECKED_CAST")
    override fun call(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?
    ): Any? {
        val fn = function as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
        // A null result passes because the target type is nullable, while a non-null value of
        // another type throws ClassCastException.
        return fn.invoke(p1, p2, p3, p4, p5, p6, p7) as UserSessionData?
    }

    // Three-argument bridge producing the credentials wrapper
    @Suppress("UNCHECKED_CAST")
    override fun call(p1: Any?, p2: Any?, p3: Any?): Any? {
        val fn = function as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
        return fn.invoke(p1, p2, p3) as TokenServiceImpl.CredentialsWrapper?
    }

    // Three-argument bridge producing Unit
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        // Both branches cast and invoke the same way, so kind has no effect here. The lambda must
        // return Unit or the cast fails.
        return when (kind) {
            0 -> {
                val fn = function as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
                fn.invoke(t1, t2, t3) as Unit
            }
            else -> {
                val fn = function as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
                fn.invoke(t1, t2, t3) as Unit
            }
        }
    }
}
