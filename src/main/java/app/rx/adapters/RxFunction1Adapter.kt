/*
 * Adapts one Kotlin function to the RxJava 2 Function and RxJava 1 Action1 interfaces, and adds a
 * map method for RxJava 1 style mapping. kind only picks the type the result is cast to; the
 * function itself runs the same way in every branch.
 */
package app.rx.adapters

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.model.WallTileEventProperties
import rx.Completable
import rx.Observable
import rx.functions.Action1

class RxFunction1Adapter(
    val function: (Any?) -> Any?,
    val kind: Int,
) : Function<Any?, Any?>, Action1<Any?> {

    /**
     * Kind 0 expects Unit, kinds 1 to 12 a CompletableSource, 13 WallTileEventProperties and any
     * other a CentralBusinessLocationType; a null result passes every cast, while a result of
     * another type throws ClassCastException.
     */
    override fun apply(event: Any): Any? {
        return when (kind) {
            0 -> (function)(event) as Unit?
            1 -> (function)(event) as CompletableSource?
            2 -> (function)(event) as CompletableSource?
            3 -> (function)(event) as CompletableSource?
            4 -> (function)(event) as CompletableSource?
            5 -> (function)(event) as CompletableSource?
            6 -> (function)(event) as CompletableSource?
            7 -> (function)(event) as CompletableSource?
            8 -> (function)(event) as CompletableSource?
            9 -> (function)(event) as CompletableSource?
            10 -> (function)(event) as CompletableSource?
            11 -> (function)(event) as CompletableSource?
            12 -> (function)(event) as CompletableSource?
            13 -> (function)(event) as WallTileEventProperties?
            else -> (function)(event) as BaseLogService.CentralBusinessLocationType?
        }
    }

    /**
     * Every branch calls the function and discards its result, so kind has no effect here.
     */
    override fun call(input: Any?) {
        when (kind) {
            0 -> {
                (function)(input)
            }
            1 -> {
                (function)(input)
            }
            else -> {
                (function)(input)
            }
        }
    }

    // Func1-style mapping; it has its own name because Action1 already takes call(Any?)
    fun map(input: Any?): Any? {
        // Kind 0 expects a Completable, kind 3 an Int and every other kind an Observable.
        return when (kind) {
            0 -> (function)(input) as Completable?
            1 -> (function)(input) as Observable<*>?
            2 -> (function)(input) as Observable<*>?
            3 -> (function)(input) as Int?
            else -> (function)(input) as Observable<*>?
        }
    }
}
