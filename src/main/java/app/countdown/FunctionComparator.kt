/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator by handing each comparison to
 * it.
 */
package app.countdown

import java.util.Comparator

class FunctionComparator<T>(private val comparison: (T, T) -> Int) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int =
            comparison(o1, o2)
}
