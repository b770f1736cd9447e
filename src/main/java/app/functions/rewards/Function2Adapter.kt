/*
 * Wraps a two-argument Kotlin function as an RxJava 2 BiFunction or BiPredicate or an RxJava 1
 * Func2, casting each result to what that interface expects.
 */
package app.functions.rewards

import android.util.Pair
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model.OfferWallData
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.MailableOffers
import rx.functions.Func2

class Function2Adapter(
    val function: Function2<Any, Any, *>,
    val selector: Int
) : BiFunction<Any, Any, Any>, Func2<Any, Any, Any>, BiPredicate<Int, Any> {

    /**
     * Selector 0 yields MailableOffers, 1 ChestLoot, 2 OfferWallData and any other a Kotlin Pair.
     */
    override fun apply(t1: Any, t2: Any) = when (selector) {
        0 -> function(t1, t2) as MailableOffers
        1 -> function(t1, t2) as ChestLoot
        2 -> function(t1, t2) as OfferWallData
        else -> function(t1, t2) as kotlin.Pair<*, *>
    }

    override fun test(t1: Int, t2: Any) = function(t1, t2) as Boolean

    /**
     * Unlike apply, this ignores selector and casts to android.util.Pair, not kotlin.Pair.
     */
    override fun call(t1: Any, t2: Any) = function(t1, t2) as Pair<*, *>
}
