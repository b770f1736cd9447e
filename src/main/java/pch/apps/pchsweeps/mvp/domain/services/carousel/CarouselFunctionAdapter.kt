/*
 * Wraps one untyped function so the same object can serve as an RxJava 1 Func1 and an RxJava 2
 * Function. The selector, fixed at construction, picks the type each result is cast to, and call
 * and apply each have their own selector table. Every cast is nullable, so a null result passes
 * through. A result of the wrong type throws ClassCastException at the cast.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1

// Adapts a Kotlin function to RxJava 1 and RxJava 2 function types; the selector picks the expected result type.
class CarouselFunctionAdapter(
    private val function: (Any?) -> Any?,
    private val selector: Int
) : Func1<Any?, Any?>, Function<Any, Any?> {

    /**
     * Selectors that are not listed, such as 0, 10, 11 or anything above 28, fall to the last
     * branch and must yield a BonusCheckResult.
     */
    override fun call(input: Any?): Any? {
        return when (selector) {
            // Generics are erased, so a cast to Single<*> checks only the outer type and never the
            // item type.
            1 -> function(input) as Single<*>?
            2 -> function(input) as CarouselServiceImpl.NextChestData?
            3 -> function(input) as String?
            4 -> function(input) as CarouselMissions?
            5 -> function(input) as Single<*>?
            6 -> function(input) as Single<*>?
            7 -> function(input) as NextCarouselChestData?
            8 -> function(input) as CarouselServiceImpl.BonusCheckResult?
            9 -> function(input) as CarouselServiceImpl.MissionsCheckResult?
            12 -> function(input) as Single<*>?
            13 -> function(input) as Single<*>?
            14 -> function(input) as Single<*>?
            15 -> function(input) as Single<*>?
            16 -> function(input) as Single<*>?
            17 -> function(input) as Single<*>?
            18 -> function(input) as Observable<*>?
            19 -> function(input) as Boolean?
            20 -> function(input) as Single<*>?
            21 -> function(input) as String?
            22 -> function(input) as Completable?
            23 -> function(input) as Single<*>?
            24 -> function(input) as Single<*>?
            25 -> function(input) as CarouselServiceImpl.CarouselCheckResult?
            26 -> function(input) as Single<*>?
            27 -> function(input) as Observable<*>?
            28 -> function(input) as Single<*>?
            else -> function(input) as CarouselServiceImpl.BonusCheckResult?
        }
    }

    /**
     * The parameter is non-null, so Kotlin rejects a null input before the function runs.
     */
    override fun apply(input: Any): Any? {
        return when (selector) {
            // Only 0 and 10 have their own cast here, and every other selector expects a
            // SingleSource. For example, selector 5 expects an RxJava 1 Single in call but a
            // SingleSource in apply.
            0 -> function(input) as CarouselServiceImpl.ChestBonusCheck?
            10 -> function(input) as String?
            else -> function(input) as SingleSource<*>?
        }
    }
}
