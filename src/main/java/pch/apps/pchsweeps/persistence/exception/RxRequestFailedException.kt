/*
 * Unchecked exception whose required message is both an overriding property and the superclass
 * message.
 */
package pch.apps.pchsweeps.persistence.exception

class RxRequestFailedException(override val message: String) : RuntimeException(message)
