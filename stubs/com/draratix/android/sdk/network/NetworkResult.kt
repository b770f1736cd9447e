/*
 * Stand-in for the ad SDK's NetworkResult (its package holds no such file): the outcome of a
 * NetworkController fetch, the body of a successful response or the failure.
 */
package com.draratix.android.sdk.network

sealed class NetworkResult {
    class Success(val data: String, val code: Int) : NetworkResult()

    class Failure(val error: String, val code: Int) : NetworkResult()
}
