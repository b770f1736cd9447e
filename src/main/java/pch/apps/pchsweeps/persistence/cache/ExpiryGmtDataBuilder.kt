/*
 * Wraps data with its GMT string and an expiry instant chosen by policy. Data.isValid accepts the
 * data only while the GMT matches and the expiry has not been reached.
 */
package pch.apps.pchsweeps.persistence.cache

import com.google.gson.annotations.SerializedName

import pch.apps.pchsweeps.utils.TimeUtils

object ExpiryGmtDataBuilder {
  @JvmStatic
  fun <T> create(policy: ExpirationPolicy, gmt: String, data: T): ExpiryGmtData<T> {
    val validUntilTimeInMillis = when(policy) {
      // -1 marks data that never expires, so isValid skips the time check.
      ExpirationPolicy.NEVER -> -1L
      ExpirationPolicy.MIDNIGHT -> TimeUtils.getServerCalendarAt(23, 59, 59).timeInMillis
    }

    return Data(validUntilTimeInMillis, gmt, data)
  }

  class Data<out S>(
    @SerializedName("validUntilTimeInMillis")
    private val validUntilTimeInMillis: Long,
    @SerializedName("gmt")
    private val gmt: String,
    @SerializedName("data")
    override val data: S
  ) : ExpiryGmtData<S> {
    /**
     * With an expiry of 1000 and a matching gmt, now 999 is valid and now 1000 is not. A different
     * gmt always fails.
     */
    override fun isValid(now: Long, gmt: String) =
      this.gmt == gmt && if (this.validUntilTimeInMillis != -1L) now < this.validUntilTimeInMillis else true
  }
}
