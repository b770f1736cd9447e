/*
 * Exposes application-wide objects through no-argument getters, plus one inject method for the
 * application class itself, and extends BaseComponent. Many getters share name and return type
 * with BaseApplicationComponent. Gson, the app load manager, the pending execution queue, the
 * exception cache, the life feed manager and ad personal data consent appear only here.
 */
package pch.apps.pchsweeps.dagger.components

import com.google.gson.Gson

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ServerConfig
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent
import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue

interface ApplicationComponent : BaseComponent {
  /**
   * This is the only inject method here: it takes the application instance and returns Unit, so
   * its effect shows up on that instance's members.
   */
  fun injectPchApp(application: PCHApp)
  fun getSoundPlayer(): SoundPlayer
  fun getServerConfig(): ServerConfig
  fun getAnalyticsManager(): AnalyticsManagerEngine
  fun getApplication(): PCHApp
  fun getResourceHandler(): ResourceHandler
  fun getMemoryInfo(): MyMemoryInfo
  fun getAppPref(): AppPref
  fun getAdvertisingIdClientHelper(): AdvertisingIdClientHelper
  fun getAdPersonalDataConsent(): AdPersonalDataConsent
  fun getGson(): Gson
  fun getAppLoadManager(): AppLoadManager
  fun getTrueTime(): MyTrueTime
  fun getPendingExecutionQueue(): PendingExecutionQueue
  fun getExceptionCache(): ExceptionCache
  fun getLifeFeedManager(): LifeFeedManager
}
