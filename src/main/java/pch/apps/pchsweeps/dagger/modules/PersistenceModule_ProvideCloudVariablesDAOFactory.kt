/*
 * Provides a CloudVariablesDaoImpl backed by a Gson instance and the UserAPI client from the vip
 * package.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDaoImpl
import pch.apps.pchsweeps.persistence.vip.UserAPI

class PersistenceModule_ProvideCloudVariablesDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val userAPIProvider: Provider<UserAPI>,
  @JvmField val gsonProvider: Provider<Gson>
) : Provider<CloudVariablesDao> {
  /**
   * Both dependencies are fetched at call time, so each call returns a separate DAO object.
   */
  override fun get(): CloudVariablesDao = CloudVariablesDaoImpl(userAPIProvider.get(),
      gsonProvider.get())
}
