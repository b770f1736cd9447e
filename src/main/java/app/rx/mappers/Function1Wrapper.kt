/*
 * Exposes one Kotlin Function1 as an RxJava 1 Func1 and as an RxJava 2 Function, Predicate and
 * Consumer. Every method passes param to function unchanged, and kind only picks the type the
 * result is cast to. A result of another type, or null where a non-null type is expected, throws
 * at the cast.
 */
package app.rx.mappers

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.InputStream

import kotlin.jvm.functions.Function1

import pch.apps.pchsweeps.mvp.model.segmentation.Segmentation
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.AllTimeLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.DailyLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.TournamentPlayResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.user_stats.UserStats
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.mvp.model.vip.VipConfig
import pch.apps.pchsweeps.persistence.user_agent.model.UserAgent
import pch.apps.pchsweeps.persistence.user_status.model.UserStatus

import rx.Observable
import rx.functions.Func1

// Adapts a Kotlin function to several Rx interfaces; kind selects the expected result type.
class Function1Wrapper(val function: Function1<Any?, Any?>, val kind: Int)
    : Func1<Any?, Any?>, Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {


    /**
     * Kind 1 must yield a Boolean, and every other kind must yield an Observable.
     */
    override fun call(param: Any?): Any = when (kind) {
        1 -> function.invoke(param) as Boolean
        else -> function.invoke(param) as Observable<*>
    }

    /**
     * Any kind not listed here, for example 18, falls through to the final Int cast.
     */
    override fun apply(param: Any) = when (kind) {
        0 -> function.invoke(param) as MachineResponse
        1 -> function.invoke(param) as InputStream
        2 -> function.invoke(param) as TokenBalance
        3 -> function.invoke(param) as YesterdayWinners
        4 -> function.invoke(param) as AllTimeLeaderboard
        5 -> function.invoke(param) as DailyLeaderboard
        6 -> function.invoke(param) as UserStats
        7 -> function.invoke(param) as TournamentPlayResponse
        // Casts to List<*> check only that the result is a List, because element types are erased
        // and are not verified.
        8 -> function.invoke(param) as List<*>
        9 -> function.invoke(param) as UserAgent
        10 -> function.invoke(param) as Boolean
        11 -> function.invoke(param) as List<*>
        12 -> function.invoke(param) as List<*>
        13 -> function.invoke(param) as Segmentation
        14 -> function.invoke(param) as UserStatus
        // Kind 15 expects a function that returns Unit, so its result carries no data.
        15 -> function.invoke(param) as Unit
        16 -> function.invoke(param) as VipConfig
        17 -> function.invoke(param) as VipConfig
        else -> function.invoke(param) as Int
    }


    /**
     * Every kind invokes function and discards its result, so both branches behave the same.
     */
    override fun accept(param: Any?) {
        when (kind) {
            19, 20, 21, 22, 23, 24 -> {
                function.invoke(param)
            }
            else -> {
                function.invoke(param)
            }
        }
    }

    /**
     * All branches require a Boolean result, so a function that returns anything else throws
     * ClassCastException instead of yielding false.
     */
    override fun test(param: Any): Boolean {
        return when (kind) {
            25 -> {
                function.invoke(param) as Boolean
            }
            26 -> {
                function.invoke(param) as Boolean
            }
            27 -> {
                function.invoke(param) as Boolean
            }
            else -> {
                function.invoke(param) as Boolean
            }
        }
    }
}
