/*
 * Unchecked exception with no message or cause, told apart only by its type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.exception

class RxNoAppWallOfferAvailableError() : RuntimeException()
