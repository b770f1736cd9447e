/*
 * Lets an RxJava 1 Action1 serve as an RxJava 2 Consumer.
 */
package app.functions.utils

import io.reactivex.functions.Consumer
import rx.functions.Action1

class Action1Consumer(val action: Action1<Any>, val selector: Int) : Consumer<Any> {

    /**
     * Selectors 0 and 2 pass the item unchanged; 1 and any other cast it to Throwable first.
     */
    override fun accept(item: Any) = when (selector) {
        0 -> action.call(item)
        1 -> action.call(item as Throwable)
        2 -> action.call(item)
        else -> action.call(item as Throwable)
    }
}
