/*
 * Runs one of three cache lookups, chosen by the integer mode, as a Callable that callers can wrap
 * in Single.fromCallable. Mode 0 reads and writes the single timestamp and UUID pair held in
 * UserComplianceDAOImpl.Cache. Mode 1 reads ContentPathDataDAOImpl.propertyCache, and any other
 * mode defers to CalvaRaDAOImpl.
 */
package pch.apps.pchsweeps.persistence.compliance

import java.util.UUID
import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl
import pch.apps.pchsweeps.persistence.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl

import timber.log.Timber

// Mode 0: Privacy Manager UUID for a timestamp, 1: content path property, otherwise grand prize lookup
class ComplianceLookupCallable(
  private val input: String,
  private val mode: Int
) :
  Callable<Any?> {
  override fun call(): Any? {
    return when (mode) {
      0 -> {
        val uuidString: String?
        if (input!! == UserComplianceDAOImpl.Cache.cachedTimeStamp) {
          Timber.d("Privacy Manager UUID Already created for the timestamp, returning cached one")
          uuidString = UserComplianceDAOImpl.Cache.cachedUuid
          uuidString
        } else {
          // Only one pair is cached, so calls with t1, then t2, then t1 again create three
          // different UUIDs.
          uuidString = UUID.randomUUID().toString()
          Timber.d("Privacy Manager UUID not found for the timestamp, returning new one")
          UserComplianceDAOImpl.Cache.cachedUuid = uuidString
          UserComplianceDAOImpl.Cache.cachedTimeStamp = input
          uuidString
        }
      }

      1 -> {
        val req = input
        // A missing key fails the call with RxCPPropertyMissingException instead of returning
        // null.
        ContentPathDataDAOImpl.propertyCache[req]
          ?: throw RxCPPropertyMissingException("$req property is missing")
      }

      else -> {
        CalvaRaDAOImpl.getCachedBonusStatus(input)
      }
    }
  }
}
