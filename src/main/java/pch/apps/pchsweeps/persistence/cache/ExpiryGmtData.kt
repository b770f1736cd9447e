package pch.apps.pchsweeps.persistence.cache

/**
 * [ExpiryGmtData] is an interface that takes into account the Validity period and the GMT when
 * the [data] was created. The [data] should be used only if [isValid] gives true.
 *
 * @param [data] is generic data of type [T].
 */
interface ExpiryGmtData<out T> {
  /**
   * Data is usable only while gmt matches the stored value and now is before the expiry.
   */
  fun isValid(now: Long, gmt: String): Boolean
  val data: T
}
