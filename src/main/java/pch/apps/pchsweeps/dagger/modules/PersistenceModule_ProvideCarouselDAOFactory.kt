/*
 * Supplies a CarouselDAOImpl built from preferences, Gson and the time source, so the carousel
 * data layer can be injected instead of being constructed by hand.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideCarouselDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val trueTimeProvider: Provider<MyTrueTime>
) : Provider<CarouselDAO> {
  /**
   * A new instance is built on every call.
   */
  override fun get(): CarouselDAO = CarouselDAOImpl(appPrefProvider.get(),
      gsonProvider.get(), trueTimeProvider.get())
}
