/*
 * Builds or recovers a fragment's dependency component, caches it in the application object under
 * a random key, hands it to the subclass and then attaches the presenter. onAttach records the
 * host activity as the parent exposer. onActivityCreated uses the parent's key to fetch the
 * activity component, creates the fragment component from it, stores it, then calls setComponent
 * and attaches the presenter, in that order. The key is an Icepick field, so a recreated fragment
 * looks up its old cache entry. onDestroy detaches the presenter and drops the cache entry only
 * when the activity is finishing or the fragment is being removed.
 */
package pch.apps.pchsweeps.ui.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import icepick.State
import java.util.UUID
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.MainActivityI
import timber.log.Timber

/**
 * Base class for UI screens. It builds the fragment's Dagger component from the
 * parent activity's component and keeps it in [PCHApp] under [mComponentKey].
 *
 * The key is saved and restored with Icepick; the component is removed from
 * [PCHApp] when the fragment is finally destroyed.
 */
abstract class BaseFragment<V : View, C : BaseComponent>
: BaseNormalFragment(), ComponentExposer {

    /**
     * Set in onAttach and read with !! in onActivityCreated, so onAttach must run first.
     */
    var parentExposer: ComponentExposer? = null

    /**
     * Empty means no component has been built yet. Icepick restores it in onCreateView, which runs
     * before onActivityCreated, so a recreated fragment keeps its earlier key.
     */
    @JvmField
    @State
    var mComponentKey = ""

    final override fun getComponentKey(): String {
        return mComponentKey
    }

    abstract fun createFragmentComponent(parentComponent: ActivityInjectorComponent): FragmentInjectorComponent

    abstract fun getPresenter(): Presenter<V>?

    abstract fun getMvpView(): V

    /**
     * Called once per onActivityCreated with the cached or newly built component, always before
     * the presenter is attached.
     */
    abstract fun setComponent(component: C)

    fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //injections
        val application: PCHApp = PCHApp.getInstance(requireActivity())
        @Suppress("UNCHECKED_CAST")
        val component: C?
        if (mComponentKey.isEmpty()) {
            // A fresh random key per build keeps this fragment's cache entry apart from those of
            // other fragments.
            mComponentKey = UUID.randomUUID().toString()
            //it doesn't have a unique key, so it must build a component
            val parentComponent: ActivityInjectorComponent =
                    application.getComponent(parentExposer!!.getComponentKey()) as ActivityInjectorComponent? ?: throw IllegalStateException("Parent component for fragment not found!")
            component = createFragmentComponent(parentComponent) as C
            application.putComponent(mComponentKey, component)
        } else {
            //it has a key cause it has built a component, so let's build it if it's not already built
            component = application.getComponent(mComponentKey) as? C
            if (component == null) {
                Timber.tag("dagger_cache").i("Component(fragment) was not properly stored in cache or process was killed")
                Timber.tag("dagger_cache").i("recreating(fragment) component...")

                mComponentKey = UUID.randomUUID().toString()
                val parentComponent: ActivityInjectorComponent =
                        application.getComponent(parentExposer!!.getComponentKey()) as ActivityInjectorComponent? ?: throw IllegalStateException("Parent component for fragment not found!")
                val c: C = createFragmentComponent(parentComponent) as C

                application.putComponent(mComponentKey, c)

                setComponent(c)
                getPresenter()?.attachView(getMvpView())
                // Returns early because component is still null on this path; the shared
                // setComponent and attach below would otherwise run with null.
                return
            }
        }

        setComponent(component)
        getPresenter()?.attachView(getMvpView())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ComponentExposer.
        parentExposer = activity as ComponentExposer
    }

    override fun onDestroy() {
        getPresenter()?.detachView()

        //dagger things
        val activity = activity
        // On a configuration change the activity is not finishing and the fragment is not being
        // removed, so the entry stays cached for the recreated fragment to find under its restored
        // key.
        if (activity != null && (activity.isFinishing || isRemoving)) {
            val application = PCHApp.getInstance(activity)
            application.removeComponent(mComponentKey)
            parentExposer = null
        }
        super.onDestroy()
    }

    final override fun onDetach() {
        val tag = tag
        // Every detach passes the fragment's tag to the host's showToast when the host is a
        // MainActivityI.
        if (activity !== null && activity is MainActivityI && tag !== null) {
            (activity as MainActivityI).showToast(tag)
        }

        super.onDetach()
    }
}
