package pch.apps.pchsweeps.ui.base

import android.content.Context
import android.view.ViewGroup
import java.util.UUID
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import timber.log.Timber

/**
 * Base for custom views that own a Dagger component. The component is cached in PCHApp under a
 * random key and built from the parent component stored under parentKey.
 */
abstract class BaseDaggerView<V : View, VG : ViewGroup, I : BaseComponent, IP : BaseComponent> {

    var parentKey: String? = null

    abstract fun getContext(): Context

    abstract fun getPresenter(): Presenter<V>

    abstract fun getMvpView(): V

    /**
     * Builds this view's dagger component from its parent component.
     */
    abstract fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent

    /**
     * Injects the component into this view. Called on every attach, whether the
     * component came from the cache or was just built.
     */
    abstract fun injectComponent(component: I, container: VG)

    /**
     * Stores the key under which this view's component is cached.
     */
    abstract fun setComponentKey(key: String?)

    /**
     * Returns the key under which this view's component is cached, or null if none was set yet.
     */
    abstract fun getComponentKey(): String?

    fun attachView(container: VG, parentKey: String) {
        // This must be set before either build branch, because both look up the parent component
        // by this key.
        this.parentKey = parentKey

        val application: PCHApp = PCHApp.getInstance(getContext())

        @Suppress("UNCHECKED_CAST")
        val component: I =
                if (getComponentKey() == null) {
                    // The key is set before building, so the put below always finds it non-null.
                    setComponentKey(UUID.randomUUID().toString())
                    //it doesn't have a unique key yet, so it must build a component
                    val parentComponent: BaseComponent =
                            application.getComponent(this.parentKey!!)
                                    ?: throw IllegalStateException("Parent component for View not found!")
                    val built = buildViewComponent(parentComponent)
                    getComponentKey()?.let { application.putComponent(it, built) }
                    built as I
                } else {
                    //it has a key, so reuse the cached component or rebuild it if it is missing
                    var comp: I? = getComponentKey()?.let { application.getComponent(it) } as? I

                    // A key with no cached component means the cache lost the entry. A new key is
                    // taken so the rebuilt component is not stored under the stale one.
                    if (comp == null) {
                        Timber.tag("dagger_cache").i("Component(view) was not properly stored in cache or process was killed")
                        Timber.tag("dagger_cache").i("recreating(view) component...")
                        setComponentKey(UUID.randomUUID().toString())
                        val parentComponent: BaseComponent =
                                application.getComponent(this.parentKey!!)
                                        ?: throw IllegalStateException("Parent component for View not found!")
                        val built = buildViewComponent(parentComponent)
                        getComponentKey()?.let { application.putComponent(it, built) }
                        comp = built as I
                    }

                    comp
                }

        // This runs on both paths, whether the component was cached or new, and always before the
        // presenter attaches.
        injectComponent(component, container)

        getPresenter().attachView(getMvpView())
    }

    /**
     * The presenter is detached first, then the cached component is dropped. The key stays set, so
     * a later attachView misses the cache and rebuilds under a new key.
     */
    fun detachView() {
        getPresenter().detachView()

        val application: PCHApp = PCHApp.getInstance(getContext())
        application.removeComponent(getComponentKey() ?: "")
        this.parentKey = null
    }
}
