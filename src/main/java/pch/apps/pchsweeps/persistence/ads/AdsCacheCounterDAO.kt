/*
 * Contract for counting ad uses per placement within a GMT period.
 */
package pch.apps.pchsweeps.persistence.ads

import io.reactivex.internal.operators.single.SingleFromCallable

interface AdsCacheCounterDAO {
    fun incrementCounter(gmt: String, placementId: String): SingleFromCallable<Int>
}
