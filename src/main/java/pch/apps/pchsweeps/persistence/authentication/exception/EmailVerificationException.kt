/*
 * Exception that carries the reference code it is given when constructed.
 */
package pch.apps.pchsweeps.persistence.authentication.exception

class EmailVerificationException(refCode: String) : Exception() {

  val referenceCode: String = refCode
}
