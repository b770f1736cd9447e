package app.privacy

import io.reactivex.functions.BiFunction
import kotlin.Pair
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceSessionData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SellUserDataResult
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import rx.functions.Func2

/**
 * Bridges one Kotlin two-argument function to both the RxJava 2 BiFunction and the RxJava 1 Func2
 * interface.
 */
class Function2Adapter(
    val function: Function2<*, *, *>,
    val variant: Int // selects the result type of apply and call
) : BiFunction<Any, Any, Any>, Func2<Any?, Any?, Any?> {
    /**
     * The cast is unchecked. variant must match the real return type of function, because nothing
     * here verifies it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any =
        when (variant) {
            // variant 1 means apply returns SellUserDataResult. Any other value means
            // ComplianceSessionData.
            1 -> (function as (Any, Any) -> SellUserDataResult).invoke(t1, t2)
            else -> (function as (Any, Any) -> ComplianceSessionData).invoke(t1, t2)
        }
    @Suppress("UNCHECKED_CAST")
    override fun call(t1: Any?, t2: Any?): Any? =
        when (variant) {
            // In call, variant 0 means TokenGameResult and any other value means Pair. This mapping
            // differs from the one used by apply.
            0 -> (function as (Any?, Any?) -> TokenGameResult).invoke(t1, t2)
            else -> (function as (Any?, Any?) -> Pair<*, *>).invoke(t1, t2)
        }
}
