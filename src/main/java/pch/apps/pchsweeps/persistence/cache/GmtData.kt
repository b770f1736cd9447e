package pch.apps.pchsweeps.persistence.cache

/**
 * A simple data store where [data] was fetched at the specified [gmt].
 *
 * @param data is generic data of type [T]
 */
class GmtData<T>(
  val gmt: String,
  val data: T
) {
  /**
   * Two instances are equal when both gmt and data match, so identical data fetched at different
   * gmt values counts as different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GmtData<*>) return false
    if (gmt != other.gmt) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = gmt.hashCode()
    // A null data hashes to 0, matching equals, which treats two null data values as equal.
    result = 31 * result + (data?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GmtData(gmt=$gmt, data=$data)"
  }
}
