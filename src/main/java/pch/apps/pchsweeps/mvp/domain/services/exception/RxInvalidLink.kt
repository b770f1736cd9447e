/*
 * Unchecked exception whose message is the same fixed text on every instance.
 */
package pch.apps.pchsweeps.mvp.domain.services.exception

class RxInvalidLink : RuntimeException() {
    override val message: String
        get() = "Provided Access Code is no longer valid. Request new a new link."
}
