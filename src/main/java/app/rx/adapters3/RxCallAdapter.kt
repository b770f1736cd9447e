/*
 * Adapts one untyped Kotlin function to three Rx callback interfaces at once: RxJava 1 Func1
 * through call, and RxJava 2 Function through apply and Consumer through accept. The integer mode,
 * fixed at construction, selects the type that call and apply cast the function's result to, while
 * accept ignores the result. A caller must pair each mode with the interface the adapter is handed
 * to. The casts check the result at runtime, so a mismatch throws ClassCastException instead of
 * returning a value.
 */
package app.rx.adapters3

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats
import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import rx.Completable
import rx.Single
import rx.functions.Func1

// Wraps a Kotlin function as an Rx callback; mode picks the result type of the wrapped call.
class RxCallAdapter(
    private val function: Function1<Any?, Any?>, private val mode: Int
) : Consumer<Any?>, Func1<Any?, Any?>, Function<Any?, Any?> {

    /**
     * Modes not listed, including 0, 1 and 4 to 8, fall through to the Completable cast. For
     * example, mode 12 returns the function's result as a TokenBalance, and a result of any other
     * type throws here.
     */
    override fun call(t: Any?): Any {
        return when (mode) {
            2 -> function(t) as Completable
            3 -> function(t) as Boolean
            9 -> function(t) as CheckPromoResponse
            10 -> function(t) as Single<*>
            11 -> function(t) as SlotMachineBundle
            12 -> function(t) as TokenBalance
            13 -> function(t) as DailyYesterdayWinners
            14 -> function(t) as DailyYesterdayWinners
            15 -> function(t) as List<*>
            16 -> function(t) as List<*>
            17 -> function(t) as UserGameStats
            18 -> function(t) as List<*>
            19 -> function(t) as List<*>
            20 -> function(t) as LifeFeedManager
            21 -> function(t) as SpinResult
            22 -> function(t) as List<*>
            23 -> function(t) as List<*>
            25 -> function(t) as SweepsEntryAnimInitUseCase.Config
            else -> {
                function(t) as Completable
            }
        }
    }

    /**
     * Both branches invoke the function the same way, so in every mode it runs only for its side
     * effect and its return value is discarded.
     */
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }

    /**
     * Only modes 4 to 8, 24, 26 and 27 are matched here; any other mode casts to String, so a
     * non-String result throws.
     */
    override fun apply(t: Any): Any {
        return when (mode) {
            4 -> function(t) as String
            5 -> function(t) as Boolean
            6 -> function(t) as BaseLogService.CentralBusinessLocationType
            7 -> function(t) as BaseLogService.CentralBusinessLocationType
            8 -> function(t) as CompletableSource
            24 -> function(t) as ObservableSource<*>
            26 -> function(t) as CompletableSource
            27 -> function(t) as CompletableSource
            else -> {
                function(t) as String
            }
        }
    }
}
