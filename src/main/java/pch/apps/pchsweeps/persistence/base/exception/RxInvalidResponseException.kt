package pch.apps.pchsweeps.persistence.base.exception

/**
 * Gives parse failures in Rx streams a single type for handlers, whether or not a fixed message is
 * wanted.
 */
class RxInvalidResponseException : RuntimeException {

  /**
   * [RxInvalidResponseException] is an exception class to be used for Rx streams that don't have a
   * resulting object from the response of the network requests expected. This is meant to serve
   * primarily as a wrapper class for parsing errors.
   *
   * @param cause - [cause] is the reason of the Exception being thrown (i.e. a
   * [JsonSyntaxException] being thrown when deserializing from a String via Gson.)
   */
  constructor(cause: Exception) : super(cause)

  /**
   * [RxInvalidResponseException] is an exception class to be used for Rx streams that don't have a
   * resulting object from the response of the network requests expected. This secondary
   * constructor carries both a fixed parsing error message and the cause.
   *
   * @param cause - [cause] is the reason of the Exception being thrown (i.e. a
   * [JsonSyntaxException] being thrown when deserializing from a String via Gson.)
   */
  @Suppress("UNUSED_PARAMETER")
  constructor(cause: Exception, ignored: Int) : super("Error while parsing the response", cause)
}
