/*
 * Supplies the AdsCacheCounterDAO by constructing an AdsCacheCounterDAOImpl around the injected
 * MyTrueTime.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAO
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAOImpl

class PersistenceModule_ProvideAdsCacheCounterDAOFactory(
    val module: PersistenceModule,
    val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<AdsCacheCounterDAO> {

    override fun get(): AdsCacheCounterDAO {
        val myTrueTime = myTrueTimeProvider.get()
        // A fresh DAO is built on every get() call; any sharing depends on how this provider is
        // scoped.
        return AdsCacheCounterDAOImpl(myTrueTime)
    }
}
