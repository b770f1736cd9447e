package app.calvara.tasks

import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import timber.log.Timber
import java.util.concurrent.Callable

class CalvaRaVisitFlagCallable(private val dao: CalvaRaDAOImpl, private val verifierHash: String, private val type: Int) : Callable<Any?> {


    override fun call(): Any? {
        // Type 0 returns a visit flag; any other type returns a boolean, which is why the result
        // is Any?.
        if (type == Companion.GET_VISIT_FLAG) {
            // The stored value is compared with verifierHash; on a mismatch a new hash is written
            // in its place and a default result is returned.
            if (dao.appPref.getCalvaRaFlagStatusHash() == verifierHash) {

                return CalvaRaVisitFlag.getValue(dao.appPref.getCalvaRaFlagStatus())

            } else {
                Timber.d("getVisitFlag could not find a matching hash... creating/invalidating a hash now... ")

                // Resets the flag to zero before storing the new hash so the next lookup starts
                // from the first visit.
                dao.appPref.setCalvaRaFlagStatus(0)
                dao.appPref.setCalvaRaFlagStatusHash(verifierHash)

                return CalvaRaVisitFlag.FIRST_VISIT
            }
        } else {

            if (dao.appPref.getCalvaRaFlagStatusHash() == verifierHash) {
                return dao.appPref.isCalvaRaMaxEntriesReached()

            } else {
                Timber.d("isFirstTimeReachingMaxEntries could not find a matching hash... creating/invalidating a hash now... ")
                // A mismatched hash re-enables the flag and reports true.
                dao.appPref.setCalvaRaMaxEntriesReached(true)
                dao.appPref.setCalvaRaFlagStatusHash(verifierHash)
                return true
            }
        }
    }

    companion object {
        private val GET_VISIT_FLAG = 0
    }

}
