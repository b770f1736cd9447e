/*
 * Message-only unchecked exception that adds no fields or behavior to RuntimeException.
 */
package pch.apps.pchsweeps.persistence.cloud_variables.exception

class RxMissingCloudVariableException(message: String) : RuntimeException(message)
