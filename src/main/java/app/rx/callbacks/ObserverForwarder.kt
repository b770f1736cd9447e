/*
 * Adapts an RxJava Observer to the Consumer and Action interfaces: each accepted value goes to
 * onNext and run goes to onComplete.
 */
package app.rx.callbacks

import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ObserverForwarder(private val observer: Observer<in Any?>, val type: Int) : Consumer<Any?>,
    Action {
    override fun run() {
        observer.onComplete()
    }

    /**
     * All three type branches forward the same way, and a null value throws NullPointerException.
     */
    override fun accept(value: Any?) {
        if (type == Companion.EMIT_RESULT) {
            observer.onNext(value!!)
        } else if (type == Companion.EMIT_OCS_RESULT) {
            observer.onNext(value!!)
        } else {
            observer.onNext(value!!)
        }
    }

    companion object {
        const val EMIT_RESULT = 0
        const val EMIT_OCS_RESULT = 1
    }

}
