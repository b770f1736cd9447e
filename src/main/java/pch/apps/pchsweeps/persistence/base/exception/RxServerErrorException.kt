package pch.apps.pchsweeps.persistence.base.exception

/**
 * Gives server failures one type, built either from the server's message or from a wrapped
 * throwable.
 */
class RxServerErrorException : RuntimeException {

  /**
   * [RxServerErrorException] is an exception class to be used for Rx streams that don't have a
   * resulting object from the response of the network requests expected. This is meant to serve
   * primarily as a wrapper class for the server error messages.
   *
   * @param message - [message] is the message carried by the exception.
   */
  constructor(message: String): super(message)
  /**
   * [RxServerErrorException] is an exception class to be used for Rx streams that don't have a
   * resulting object from the response of the network requests expected. This is meant to serve
   * primarily as a wrapper class for the server errors.
   *
   * @param cause - [cause] is the original throwable being wrapped.
   */
  constructor(cause: Throwable) : super(cause)
}
