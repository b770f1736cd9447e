/*
 * Runtime exception for an invalid treasure chest status, built empty, from a message, or wrapping
 * an IO or JSON syntax failure.
 */
package pch.apps.pchsweeps.persistence.treasure_chest.exception

import com.google.gson.JsonSyntaxException
import java.io.IOException

/**
 * Invalid Treasure Chest status Exception
 */
class RxInvalidChestStatusException : RuntimeException {
    constructor()

    constructor(throwable: IOException) : super(throwable)

    constructor(throwable: JsonSyntaxException) : super(throwable)

    constructor(message: String) : super(message)
}
