/*
 * Provides the shared base for the app's activities. On creation it restores Icepick-saved fields,
 * reuses or builds a Dagger component cached in the application under a random key, injects the
 * subclass and attaches the presenter from createPresenter to getMvpView. Fragment loads and
 * back-stack clearing run only while the activity is resumed; otherwise they are stored in
 * saved-state fields and replayed by onResume. Timer observers and scheduled events go to a bound
 * TimerService, or are queued until the connection arrives. onDestroy releases the cached
 * component only when the activity is finishing.
 */
package pch.apps.pchsweeps.ui.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import icepick.Bundler
import icepick.Icepick
import icepick.State
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.parcelize.Parcelize
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent
import pch.apps.pchsweeps.dagger.modules.ActivityModule
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.services.timer.EventsTimerManager.TimeEventObserver
import pch.apps.pchsweeps.services.timer.TimerService
import timber.log.Timber

/**
 * Base activity that wires the Dagger component, the MVP presenter and fragment loading
 */
@Suppress("DEPRECATION")
abstract class BaseActivity<V : View> : AppCompatActivity(), ComponentExposer, EventsTimerManager {
    /**
     * Key of this activity's Dagger component in the application's cache. It is saved across
     * recreation so a recreated instance can find the same component, and onCreate sets a fresh
     * UUID when it is null or its component is missing.
     */
    @State
    @JvmField
    var componentKey: String? = null

    /**
     * Created once by bindTimerService and kept non-null afterwards, which is what stops a second
     * bindService call; unbound in onDestroy.
     */
    private var timerServiceConnection: ServiceConnection? = null

    /**
     * Observers and events requested before the service connected; onServiceConnected replays both
     * lists onto the service.
     */
    private val pendingObservers = ArrayList<TimeEventObserver>()
    private val pendingTimeEvents = ArrayList<ScheduleTimeEvent>()
    /**
     * True between onResume and onPause; fragment transactions and back-stack pops run only while
     * it is true.
     */
    private var resumed: Boolean = false
    /**
     * Created lazily by addLifeCycleView; receives onResume, onPause, onStop and onDestroy, and is
     * set back to null on destroy.
     */
    var lifeCycleViewComposite: LifeCycleViewComposite? = null

    /**
     * Set when clearBackStack is called while not resumed; onResume then calls clearBackStack
     * again.
     */
    @State
    @JvmField
    var clearBackStackPending = false

    /**
     * Arguments of the last loadFragmentWithAnimations call made while not resumed, saved through
     * LoadFragmentBundler so the request survives recreation and is replayed in onResume.
     */
    @State(LoadFragmentBundler::class)
    @JvmField
    var pendingLoadFragmentData: LoadFragmentData? = null
    /**
     * True when onCreate received a saved Bundle; passed to TimerService.initialize on connection.
     */
    private var hasSavedState = false

    @Inject
    lateinit var activityHandler: ActivityHandler

    /**
     * Null until onServiceConnected; while null, requests go to the pending lists.
     */
    private var timerService: EventsTimerManager? = null

    @State
    @JvmField
    var loadFragmentPending = false

    /**
     * Abstract methods responsible for creating the definitions of the base MVP Attributes
     */
    abstract fun getMvpView(): V

    /**
     * Methods to manipulate the loading process of the fragments.
     */

    open fun loadFragment(
        container: Int,
        originTag: String?,
        destinyTag: String?,
        addToBackStack: Boolean,
        arguments: Bundle?
    ) {
        // Passing -1 for both animations makes loadFragmentWithAnimations skip
        // setCustomAnimations.
        loadFragmentWithAnimations(container, originTag, destinyTag, addToBackStack, arguments, -1, -1)
    }

    /**
     * Default [EventsTimerManager] implementation, delegating to the bound [TimerService]
     */

    override fun registerObserver(observer: TimeEventObserver) {
        // Before the connection the observer is queued and binding starts; further calls queue
        // more observers, but bindTimerService binds only once.
        if (timerService == null) {
            pendingObservers.add(observer)
            bindTimerService()
        } else {
            (timerService as EventsTimerManager).registerObserver(observer)
        }
    }

    /**
     * Popping inclusively up to the first entry's id removes every back-stack entry. When not
     * resumed, the request is only flagged and retried by onResume.
     */
    protected open fun clearBackStack() {
        if (resumed) {
            Timber.d("clearBackStack")
            val fragManager: FragmentManager = supportFragmentManager
            if (fragManager.backStackEntryCount > 0) {
                val rootEntry: FragmentManager.BackStackEntry = fragManager.getBackStackEntryAt(0)
                fragManager.popBackStack(rootEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            clearBackStackPending = false
        } else {
            clearBackStackPending = true
        }
    }

    fun getVisibleFragmentTag(): String? {
        // Returns the tag of the first visible fragment in the manager's list order, or null when
        // none is visible.
        return supportFragmentManager.fragments.firstOrNull { it.isVisible }?.tag
    }

    override fun schedule(event: TimeEvent, timeToInMillis: Long) {
        // Mirrors registerObserver: each event is kept with its delay and replayed once the
        // service connects.
        if (timerService == null) {
            pendingTimeEvents.add(ScheduleTimeEvent(event, timeToInMillis))
            bindTimerService()
        } else {
            timerService!!.schedule(event, timeToInMillis)
        }
    }

    /**
     * Injects this activity through the given [ActivityInjectorComponent]
     */
    abstract fun injectComponent(activityInjectorComponent: ActivityInjectorComponent)

    /**
     * [ComponentExposer] key getter for the cached [ActivityInjectorComponent]
     */
    override fun getComponentKey(): String = componentKey
        ?: throw UninitializedPropertyAccessException("lateinit property componentKey has not been initialized")

    override fun unregisterObserver(observer: TimeEventObserver) {
        // Before the connection, removing the observer from the queue is enough, since only queued
        // observers get registered on connect.
        if (timerService == null) {
            pendingObservers.remove(observer)
        } else {
            timerService?.unregisterObserver(observer)
        }
    }

    /**
     * [TimerService] binding method
     */
    private fun bindTimerService() {
        // Binding happens lazily on the first registerObserver or schedule call, not in onCreate.
        if (timerServiceConnection == null) {
            timerServiceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    Timber.d("Timer Service | Connected")
                    val boundService = (service as TimerService.LocalBinder).getTimerService()
                    timerService = boundService
                    // initialize runs before the queued observers and events are handed to the
                    // service.
                    boundService?.initialize(hasSavedState)
                    for (observer in pendingObservers) {
                        timerService?.registerObserver(observer)
                    }
                    for ((event, timeToInMillis) in pendingTimeEvents) {
                        timerService?.schedule(event, timeToInMillis)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    Timber.w("Timer Service | Disconnected")
                }
            }
            val intent = Intent(this, TimerService::class.java)
            // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later
            // through onServiceConnected.
            bindService(intent, timerServiceConnection!!, Context.BIND_AUTO_CREATE)
        } else {
            Timber.d("Timer Service already launched. Waiting on connection updates")
        }
    }

    /**
     * [Presenter] creation method as defined by the MVP implementation
     */
    abstract fun createPresenter(): Presenter<V>?

    fun addLifeCycleView(lifeCycleView: LifeCycleView?) {
        // A null view still creates the composite but adds nothing to it.
        if (null == lifeCycleViewComposite) {
            lifeCycleViewComposite = LifeCycleViewComposite()
        }
        lifeCycleView?.let { lifeCycleViewComposite?.addView(it) }
    }

    /**
     * Lifecycle methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores componentKey, the pending flags and pendingLoadFragmentData before they are
        // read below; on a first launch the bundle is null and the defaults stay.
        Icepick.restoreInstanceState(this, savedInstanceState)
        val application = PCHApp.getInstance(this)

        // Three cases: no key (first launch) creates and caches a new component; a key whose
        // component is still cached reuses it; a key whose component is gone gets a new key and a
        // new component.
        val activityInjectorComponent = if (componentKey == null) {
            componentKey = UUID.randomUUID().toString()
            val component = createActivityInjectorComponent(application)
            application.putComponent(getComponentKey(), component)
            component
        } else {
            application.getComponent(getComponentKey()) as ActivityInjectorComponent? ?: run {
                Timber.tag("dagger_cache")
                    .i("Component was not properly stored in cache or process was killed. Recreating component ...")
                componentKey = UUID.randomUUID().toString()
                val component = createActivityInjectorComponent(application)
                application.putComponent(getComponentKey(), component)
                component
            }
        }
        // Injection must come first, because activityHandler on the next line is lateinit and is
        // filled by it.
        injectComponent(activityInjectorComponent)
        activityHandler.activity = this
        /**
         * Attach the MVP view to the presenter
         */
        createPresenter()?.attachView(getMvpView())
        volumeControlStream = AudioManager.STREAM_MUSIC // Volume controls control media stream

        // Lets TimerService.initialize tell a restored activity from a new one.
        hasSavedState = savedInstanceState != null
    }

    override fun onDestroy() {
        createPresenter()?.detachView()
        // On a configuration change the component stays cached, so the recreated instance finds it
        // through the saved componentKey.
        if (isFinishing) {
            PCHApp.getInstance(this).removeComponent(getComponentKey())
        }
        activityHandler.activity = null
        lifeCycleViewComposite?.onDestroy()
        lifeCycleViewComposite?.clearViews()
        lifeCycleViewComposite = null
        // Unbinds only if bindTimerService has run.
        timerServiceConnection?.let { unbindService(it) }
        super.onDestroy()
    }

    override fun onPause() {
        lifeCycleViewComposite?.onPause()
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()

        lifeCycleViewComposite?.onResume()
        // Set before the replays below, since clearBackStack and loadFragmentWithAnimations check
        // it and would otherwise queue the request again.
        resumed = true

        if (clearBackStackPending) {
            clearBackStack()
        }

        // If the flag is set but no data was restored, nothing loads and the flag stays set.
        if (loadFragmentPending) {
            pendingLoadFragmentData?.also {
                loadFragmentWithAnimations(
                    it.container,
                    it.originTag,
                    it.destinyTag,
                    it.addToBackStack,
                    it.arguments,
                    it.enter,
                    it.exit
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState ${javaClass.name}")
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStop() {
        lifeCycleViewComposite?.onStop()
        super.onStop()
    }

    /**
     * Builds the component on top of the application's component, with an ActivityModule bound to
     * this activity.
     */
    private fun createActivityInjectorComponent(application: PCHApp): ActivityInjectorComponent {
        return DaggerActivityInjectorComponent
            .builder()
            .baseApplicationComponent(application.appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    abstract fun createFragment(tag: String, arguments: Bundle?): Fragment?

    fun loadFragmentWithAnimations(
        container: Int, originTag: String?, destinyTag: String?, addToBackStack: Boolean,
        arguments: Bundle?, @AnimRes @AnimatorRes enter: Int, @AnimRes @AnimatorRes exit: Int
    ) {
        if (resumed) {
            val fragManager = supportFragmentManager
            // The back-stack name joins both tags, e.g. destinyTag "detail" and originTag "home"
            // give "detail_home"; a null tag appears as "null".
            val tag = "${destinyTag}_$originTag"

            // If this transition is already on the back stack, the call pops back to before it
            // instead of adding a new fragment.
            if (hasBackStackEntryNamed(fragManager, tag)) {
                fragManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // An existing fragment with the destination tag is reused and gets the new
                // arguments merged into its own; otherwise createFragment builds one, given an
                // empty Bundle if it has none.
                var fragment = fragManager.findFragmentByTag(destinyTag)
                val ft = fragManager.beginTransaction()

                if (enter != -1 && exit != -1) {
                    ft.setCustomAnimations(enter, exit)
                }
                if (fragment == null) {
                    fragment = createFragment(destinyTag.orEmpty(), arguments)
                    if (fragment?.arguments == null) {
                        fragment?.arguments = Bundle()
                    }
                } else {
                    arguments?.let { fragment.arguments?.putAll(it) }
                }
                if (fragment != null) {
                    // An added fragment is only shown; a new one replaces whatever is in the
                    // container under destinyTag.
                    if (fragment.isAdded) {
                        ft.show(fragment) // bring to the front, if not visible
                    } else {
                        ft.replace(container, fragment, destinyTag)
                    }
                    // The name check cannot fail here, since a matching entry would have taken the
                    // pop branch above.
                    if (addToBackStack && !hasBackStackEntryNamed(fragManager, tag)) {
                        ft.addToBackStack(tag)
                    }
                    // Allows the commit even after state was saved; executePendingTransactions
                    // then applies it synchronously.
                    ft.commitAllowingStateLoss()
                }
                // Run the pending commit right away
                fragManager.executePendingTransactions()
            }
            // Fragment was loaded, so nothing is left pending for onResume
            loadFragmentPending = false
            // Cleared even when createFragment returned null, so a failed load is not replayed.
            pendingLoadFragmentData = null;
        } else {
            // Only the latest request is kept; an earlier pending one is overwritten.
            loadFragmentPending = true
            pendingLoadFragmentData = LoadFragmentData(
                container,
                originTag,
                destinyTag,
                addToBackStack,
                arguments,
                enter,
                exit
            )
        }
    }

    /**
     * Non-cancelable; its listener dismisses it, finishes every activity in the task and ends the
     * process with status 0. Not shown when the activity is already finishing.
     */
    fun showMaintenanceDialog() {
        val maintenanceDialog = PopupGeneric(this, R.layout.popup_maintenance)
        maintenanceDialog.setCancelable(false)
        maintenanceDialog.setListener {
            Timber.d("Maintenance mode dismissed killing the app")
            maintenanceDialog.dismiss()
            finishAffinity()
            exitProcess(0)
        }
        if (!isFinishing) {
            maintenanceDialog.show()
        }
    }

    /**
     * A schedule call made before the service connected, destructured in onServiceConnected.
     */
    data class ScheduleTimeEvent(val event: TimeEvent, val timeToInMillis: Long)

    companion object {

        /**
         * Checks whether the back stack holds an entry with the given name
         */
        fun hasBackStackEntryNamed(fManager: FragmentManager, name: String?): Boolean {
            // Linear scan comparing each entry's name with the given one.
            val count = fManager.backStackEntryCount
            Timber.tag("fragment_backstack")
                .d("The fragment back stack has " + count + " transactions")
            for (i in 0 until count)
                if (name == fManager.getBackStackEntryAt(i).name)
                    return true
            return false
        }
    }

    /**
     * Lets Icepick store pendingLoadFragmentData as a Parcelable; with a null bundle both methods
     * do nothing.
     */
    class LoadFragmentBundler : Bundler<Any?> {
        override fun get(key: String, bundle: Bundle?): Any? {
            return bundle?.getParcelable<LoadFragmentData>(key)
        }

        override fun put(key: String, value: Any?, bundle: Bundle?) {
            bundle?.putParcelable(key, value as LoadFragmentData?)
        }
    }

    /**
     * Parcelable so it fits in the saved-state Bundle; its fields mirror the
     * loadFragmentWithAnimations parameters.
     */
    @Parcelize
    data class LoadFragmentData(
        val container: Int,
        val originTag: String?,
        val destinyTag: String?,
        val addToBackStack: Boolean,
        val arguments: Bundle?,
        @param:AnimRes
        @get:AnimRes
        @param:AnimatorRes
        @get:AnimatorRes
        val enter: Int,
        @param:AnimRes
        @get:AnimRes
        @param:AnimatorRes
        @get:AnimatorRes
        val exit: Int
    ) : Parcelable
}
