/*
 * Adapts one Kotlin single-argument function to both the RxJava 2 Function and the RxJava 1 Func1
 * interfaces, so the same lambda can be passed to operators of either library. The kind field
 * picks a branch in each method, and the chosen function is then invoked with the argument. Any
 * exception thrown by the wrapped function reaches the caller unchanged.
 */
package app.appwall

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import rx.functions.Func1

/**
 * The suppression only silences unchecked-cast warnings; neither method below performs a cast.
 */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter<T, R>(val function: Function1<T, R>, val kind: Int) : Function<T, R>, Func1<T, R> {

    // every kind forwards the value to the wrapped function
    override fun apply(t: T & Any): R {
        // apply lists kinds 0 through 20, and any other value, such as 25 or -1, reaches the else
        // branch, which yields the same function, so the result is function(t) for every kind. The
        // T & Any parameter means only non-null values arrive here, which fits RxJava 2 not
        // allowing null items.
        return when (kind) {
            0 -> {
                function
            }
            1 -> {
                function
            }
            2 -> {
                function
            }
            3 -> {
                function
            }
            4 -> {
                function
            }
            5 -> {
                function
            }
            6 -> {
                function
            }
            7 -> {
                function
            }
            8 -> {
                function
            }
            9 -> {
                function
            }
            10 -> {
                function
            }
            11 -> {
                function
            }
            12 -> {
                function
            }
            13 -> {
                function
            }
            14 -> {
                function
            }
            15 -> {
                function
            }
            16 -> {
                function
            }
            17 -> {
                function
            }
            18 -> {
                function
            }
            19 -> {
                function
            }
            20 -> {
                function
            }
            else -> {
                function
            }
        }.invoke(t)
    }

    /**
     * RxJava 1 entry point: unlike apply, it declares a plain T parameter, so it does not require
     * a non-null argument.
     */
    override fun call(t: T): R {
        // call lists kinds 0 through 28 while apply stops at 20, but since every branch here also
        // yields function, a kind such as 25 gives function(t) in both methods.
        return when (kind) {
            0 -> {
                function
            }
            1 -> {
                function
            }
            2 -> {
                function
            }
            3 -> {
                function
            }
            4 -> {
                function
            }
            5 -> {
                function
            }
            6 -> {
                function
            }
            7 -> {
                function
            }
            8 -> {
                function
            }
            9 -> {
                function
            }
            10 -> {
                function
            }
            11 -> {
                function
            }
            12 -> {
                function
            }
            13 -> {
                function
            }
            14 -> {
                function
            }
            15 -> {
                function
            }
            16 -> {
                function
            }
            17 -> {
                function
            }
            18 -> {
                function
            }
            19 -> {
                function
            }
            20 -> {
                function
            }
            21 -> {
                function
            }
            22 -> {
                function
            }
            23 -> {
                function
            }
            24 -> {
                function
            }
            25 -> {
                function
            }
            26 -> {
                function
            }
            27 -> {
                function
            }
            28 -> {
                function
            }
            else -> {
                function
            }
        }.invoke(t)
    }
}
