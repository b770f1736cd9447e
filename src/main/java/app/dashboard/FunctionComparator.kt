/*
 * Wraps a two-argument function as a Comparator; toInt truncates its Number result, so 0.7
 * compares as equal.
 */
package app.dashboard

class FunctionComparator(private val comparison: kotlin.jvm.functions.Function2<Any?, Any?, kotlin.Number>): java.util.Comparator<Any?> {
	override fun compare(first: Any?, second: Any?): Int {
		return comparison.invoke(first, second).toInt()
	}
}
