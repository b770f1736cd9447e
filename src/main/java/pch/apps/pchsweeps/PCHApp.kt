package pch.apps.pchsweeps

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent
import pch.apps.pchsweeps.dagger.components.DaggerApplicationComponent
import pch.apps.pchsweeps.dagger.components.DaggerBaseApplicationComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.dagger.modules.ApplicationModule
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache
import pch.apps.pchsweeps.utils.ServerConfig

/**
 * The application. It builds the application-wide Dagger components on create, and keeps the
 * components of activities, fragments, views and services in a cache by key, so that they outlive
 * a configuration change of their owner.
 */
class PCHApp : Application() {

    /** Set by ApplicationComponent.injectPchApp. */
    lateinit var serverConfig: ServerConfig
    lateinit var analyticsManager: AnalyticsManagerEngine
    lateinit var exceptionCache: ExceptionCache

    /** The component that activities and services build their own components on. */
    lateinit var appComponent: BaseApplicationComponent
        private set

    private val components = HashMap<String, BaseComponent>()

    /** True while none of the app's activities is started. */
    var inBackground: Boolean = false
        private set

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        val applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        applicationComponent.injectPchApp(this)
        appComponent = DaggerBaseApplicationComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
        registerActivityLifecycleCallbacks(BackgroundTracker())
    }

    fun isAppBackgrounded(): Boolean = inBackground

    fun putComponent(key: String, component: BaseComponent) {
        components[key] = component
    }

    fun getComponent(key: String): BaseComponent? = components[key]

    fun removeComponent(key: String) {
        components.remove(key)
    }

    /** Counts started activities: the app is in the background once the last one stops. */
    private inner class BackgroundTracker : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            inBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
            inBackground = startedActivities <= 0
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun getInstance(context: Context): PCHApp = context.applicationContext as PCHApp
    }
}
