package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo

// Adapts Kotlin functions to RxJava's Function3/Function4; the selector picks the result type of the 4-argument call
class Function4Adapter : Function4< Any?,  Any?,  Any?,  Any?,  Any?>, Function3< Any?,  Any?,  Any?,  Any?> {
private val function:Any?
private val selector:Int
constructor(function:Any?, selector:Int) : super() {
this.function = function
this.selector = selector
}
override fun apply(t1: Any,t2: Any,t3: Any): Any {
// The cast is unchecked, so a function of the wrong arity fails only when apply is called, with a
// ClassCastException.
@Suppress("UNCHECKED_CAST") val function = (function as kotlin.jvm.functions.Function3< Any?, Any?, Any?,  Any?>)
// The 3-argument form always casts its result to CalvaRaInfo, whatever the selector holds.
return function(t1,t2,t3) as CalvaRaInfo
}

override fun apply(t1: Any,t2: Any,t3: Any,t4: Any): Any {
@Suppress("UNCHECKED_CAST") val function = (function as kotlin.jvm.functions.Function4< Any?, Any?, Any?, Any?,  Any?>)
// Selector 0 expects a CalvaRaInfoWrapper; any other value expects CalvaRaEntryInfo, and a
// mismatch throws at runtime.
when (selector) { 0 -> return function(t1,t2,t3,t4) as GetCalvaRaModalDataUseCaseImpl.CalvaRaInfoWrapper
else -> return function(t1,t2,t3,t4) as CalvaRaEntryInfo
}
}
}
