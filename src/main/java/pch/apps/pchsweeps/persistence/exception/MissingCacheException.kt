/*
 * Unchecked exception built from a message string passed to RuntimeException.
 */
package pch.apps.pchsweeps.persistence.exception

class MissingCacheException(msg: String) : RuntimeException(msg)
