/*
 * Unchecked exception that can be built with no detail, with a message, or wrapping an I/O error
 * or a Gson JSON syntax error as its cause.
 */
package pch.apps.pchsweeps.persistence.rewards.exception

import com.google.gson.JsonSyntaxException

import java.io.IOException

class RxInvalidRewardFeaturedException : RuntimeException {

    constructor() : super()

    constructor(throwable: IOException) : super(throwable)

    constructor(throwable: JsonSyntaxException) : super(throwable)

    constructor(message: String) : super(message)
}
