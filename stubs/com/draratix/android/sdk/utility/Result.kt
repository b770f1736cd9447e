/*
 * Stand-in for the ad SDK's Result (its package holds no such file): the outcome of a parse, either
 * a value (ResultSuccess) or an error with its message (ResultError), as CalendarEventParser takes it.
 */
package com.draratix.android.sdk.utility

sealed class Result<out T> {
    class ResultSuccess<out T>(val value: T) : Result<T>()

    class ResultError(val message: String, val exception: Exception? = null) : Result<Nothing>()
}
