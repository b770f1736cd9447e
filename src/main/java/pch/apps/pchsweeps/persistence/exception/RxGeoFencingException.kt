/*
 * Unchecked exception exposing its constructor message through an overriding message property.
 */
package pch.apps.pchsweeps.persistence.exception

class RxGeoFencingException(override val message: String) : RuntimeException(message)
