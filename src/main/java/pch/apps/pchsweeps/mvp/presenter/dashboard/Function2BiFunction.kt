package pch.apps.pchsweeps.mvp.presenter.dashboard

import android.util.Pair
import io.reactivex.functions.BiFunction

/**
 * BiFunction that forwards to [function] and casts its result to the type selected by [kind]:
 *   0 -> DashboardPresenterImpl.CalvaRaBonusWrapper
 *   1 -> android.util.Pair
 *   otherwise -> DashboardPresenterImpl.InitResult
 */
class Function2BiFunction(
    private val function: (Any, Any) -> Any,
    private val kind: Int
) : BiFunction<Any, Any, Any> {

    /**
     * The function's result must have the type chosen by kind; a mismatch throws
     * ClassCastException here instead of in a later operator.
     */
    override fun apply(o: Any, o2: Any): Any {
        return when (kind) {
            0 ->
                function(o, o2) as DashboardPresenterImpl.CalvaRaBonusWrapper
            1 ->
                function(o, o2) as Pair<*, *>
            else ->
                function(o, o2) as DashboardPresenterImpl.InitResult
        }
    }
}
