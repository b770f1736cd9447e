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
     * Any selector not listed, including 10 and 11, is treated as a BonusCheckResult. Each cast
     * only checks the type and returns the same object, so a wrong selector shows up as
     * ClassCastException here rather than later in the stream.
     */
    override fun call(o: Any?): Any? {
        return when (selector) {
            // Selectors 1, 5, 6, 12 to 17, 20, 23, 24, 26 and 28 all expect a Single.
            1 -> function(o) as Single<*>?
            2 -> function(o) as CarouselServiceImpl.NextChestData?
            3 -> function(o) as String?
            4 -> function(o) as CarouselMissions?
            5 -> function(o) as Single<*>?
            6 -> function(o) as Single<*>?
            7 -> function(o) as NextCarouselChestData?
            8 -> function(o) as CarouselServiceImpl.BonusCheckResult?
            9 -> function(o) as CarouselServiceImpl.MissionsCheckResult?
            12 -> function(o) as Single<*>?
            13 -> function(o) as Single<*>?
            14 -> function(o) as Single<*>?
            15 -> function(o) as Single<*>?
            16 -> function(o) as Single<*>?
            17 -> function(o) as Single<*>?
            18 -> function(o) as Observable<*>?
            19 -> function(o) as Boolean?
            20 -> function(o) as Single<*>?
            21 -> function(o) as String?
            22 -> function(o) as Completable?
            23 -> function(o) as Single<*>?
            24 -> function(o) as Single<*>?
            25 -> function(o) as CarouselServiceImpl.CarouselCheckResult?
            26 -> function(o) as Single<*>?
            27 -> function(o) as Observable<*>?
            28 -> function(o) as Single<*>?
            else -> function(o) as CarouselServiceImpl.BonusCheckResult?
        }
    }

    /**
     * The RxJava 2 path knows only 0 and 10; every other selector must yield a SingleSource, or
     * the cast throws.
     */
    override fun apply(o: Any): Any? {
        return when (selector) {
            0 -> function(o) as CarouselServiceImpl.ChestBonusCheck?
            10 -> function(o) as String?
            else -> function(o) as SingleSource<*>?
        }
    }
}
