/*
 * Unchecked exception that is either thrown bare or wraps another Exception as its cause.
 */
package pch.apps.pchsweeps.persistence.promo.exception

class RxCheckPromoFailedException : RuntimeException {
    constructor()
    constructor(throwable: Exception) : super(throwable)
}
