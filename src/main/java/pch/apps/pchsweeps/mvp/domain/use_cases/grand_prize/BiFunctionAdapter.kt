/*
 * Wraps a two-argument Kotlin function so RxJava operators expecting a BiFunction can call it. The
 * function and an integer chosen at construction stay fixed, and every call checks the function's
 * result against the type that integer selects.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.functions.BiFunction
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaLinksConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.StoredBonusEntries

// Adapts a Kotlin function to RxJava's BiFunction; the selector picks the result type
class BiFunctionAdapter : BiFunction< Any?,  Any?,  Any?> {
private val function:kotlin.jvm.functions.Function2< Any?,  Any?,  Any?>
private val selector:Int
constructor(function:kotlin.jvm.functions.Function2< Any?,  Any?,  Any?>, selector:Int) : super() {
this.function = function
this.selector = selector
}
override fun apply(t1: Any,t2: Any): Any {
// Selectors 0 to 5 expect Pair, CalvaRaEntryInfo, StoredBonusEntries, CalvaRaLinksConfig,
// AfterActivityResult and List. Any other value, negatives included, expects Boolean, and a
// mismatched result throws ClassCastException.
when (selector) { 0 -> return function(t1,t2) as Pair<*, *>
1 -> return function(t1,t2) as CalvaRaEntryInfo
2 -> return function(t1,t2) as StoredBonusEntries
3 -> return function(t1,t2) as CalvaRaLinksConfig
4 -> return function(t1,t2) as CalvaRaOnEntriesEarnedUseCaseImpl.AfterActivityResult
5 -> return function(t1,t2) as List<*>
else -> return function(t1,t2) as Boolean
}
}
}
