/*
 * Plain unchecked exception carrying no message or cause; only its type distinguishes it.
 */
package pch.apps.pchsweeps.persistence.local.exception

class RxZipException : RuntimeException()
