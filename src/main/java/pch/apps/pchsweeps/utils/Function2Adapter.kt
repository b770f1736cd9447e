/*
 * Wraps a Kotlin two-argument function as an RxJava Func2 producing an AfterStatusUpdateWrapper;
 * kind does not change the result, since every branch calls the wrapped function with the same
 * arguments.
 */
package pch.apps.pchsweeps.utils

import rx.functions.Func2

class Function2Adapter(
    private val function: Function2<Any?, Boolean?, ActionPathHelperImpl.AfterStatusUpdateWrapper>,
    private val kind: Int
) : Func2<Any?, Boolean?, ActionPathHelperImpl.AfterStatusUpdateWrapper> {

    override fun call(o: Any?, o1: Boolean?): ActionPathHelperImpl.AfterStatusUpdateWrapper =
        when (kind) {
            0 -> function(o, o1)
            else -> function(o, o1)
        }

}
