/*
 * Unchecked RuntimeException subclass that carries only a message and no cause.
 */
package pch.apps.pchsweeps.persistence.cloud_variables.exception

class RxCloudVariableException(message: String) : RuntimeException(message)
