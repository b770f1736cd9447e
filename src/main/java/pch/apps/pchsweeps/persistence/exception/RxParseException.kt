/*
 * Unchecked exception created either empty or wrapping another Exception as its cause.
 */
package pch.apps.pchsweeps.persistence.exception

class RxParseException : RuntimeException {
    constructor()
    constructor(throwable: Exception) : super(throwable)
}
