package pch.apps.pchsweeps.persistence.appwall.exception

/**
 * Custom error for a failed AppWall request.
 */
class RxAppWallRequestFailure : RuntimeException {
    /**
     * Carries neither a message nor a cause.
     */
    constructor() : super()
    // The error text is not passed on as the exception message.
    constructor(error: String) : super()
    /**
     * Keeps the wrapped exception as the cause, so its stack trace stays reachable.
     */
    constructor(e: Exception) : super(e)
}
