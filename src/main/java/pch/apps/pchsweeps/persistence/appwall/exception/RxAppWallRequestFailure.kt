package pch.apps.pchsweeps.persistence.appwall.exception

/**
 * Custom error for a failed AppWall request.
 */
class RxAppWallRequestFailure : RuntimeException {
    /**
     * Carries neither a message nor a cause.
     */
    constructor() : super()
    // The error text is passed on as the exception message.
    constructor(error: String) : super(error)
    /**
     * Keeps the wrapped exception as the cause, so its stack trace stays reachable.
     */
    constructor(e: Exception) : super(e)
}
