package pch.apps.pchsweeps.services.timer.exception

/**
 * This exception can be thrown when the corresponding Timer Service was not initialized before
 */
class TimerServiceNotInitException : RuntimeException()
