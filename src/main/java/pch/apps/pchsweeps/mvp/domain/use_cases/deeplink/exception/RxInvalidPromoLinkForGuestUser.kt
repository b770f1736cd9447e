/*
 * Unchecked exception with no message or state, recognised only by its class.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.exception

class RxInvalidPromoLinkForGuestUser : RuntimeException()
