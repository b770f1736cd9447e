/*
 * Adapts a Kotlin two-argument function to RxJava 1 Func2 and RxJava 2 BiFunction, casting each
 * result to a type chosen by kind.
 */
package q1

import io.reactivex.functions.BiFunction
import kotlin.jvm.functions.Function2
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import rx.functions.Func2

internal class Function2Adapter(private val function: Function2<Any?, Any?, Any?>, private val kind: Int) :
    Func2<Any?, Any?, Any>, BiFunction<Any, Any, Any> {
    /**
     * apply ignores kind and always expects UserCredentials.
     */
    override fun apply(o: Any, o2: Any): Any = function.invoke(o, o2) as UserCredentials

    override fun call(o: Any?, o2: Any?): Any {
        return when (kind) {
            // Only kind 0 expects a Boolean; every other kind expects UserCredentials.
            0 -> function.invoke(o, o2) as Boolean
            1 -> function.invoke(o, o2) as UserCredentials
            2 -> function.invoke(o, o2) as UserCredentials
            else -> function.invoke(o, o2) as UserCredentials
        }
    }
}
