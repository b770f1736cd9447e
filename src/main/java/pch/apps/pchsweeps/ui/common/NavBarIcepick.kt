/*
 * Saves and restores NavBar's mComponentKey for Icepick: save puts the superclass state into a
 * bundle as its parent and adds the key, while restore reads the key back and passes the parent
 * state up.
 */
package pch.apps.pchsweeps.ui.common

import android.os.Bundle
import android.os.Parcelable

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

open class `NavBar$$Icepick`<T : NavBar> : Injector.View<T>() {

    override fun restore(target: T, state: Parcelable?): Parcelable? {
        val bundle: Bundle? = state as Bundle?
        H.let {
            target.mComponentKey = it.getString(bundle, "mComponentKey")
            return super.restore(target, it.getParent(bundle))
        }
    }

    override fun save(target: T, state: Parcelable?): Parcelable? {
        return H.let {
            val bundle: Bundle? = it.putParent(super.save(target, state))
            it.putString(bundle, "mComponentKey", target.mComponentKey)
            bundle
        }
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        /**
         * The helper has no custom bundlers, so only the plain string field is handled.
         */
        private val H = Injector.Helper("pch.apps.pchsweeps.ui.common.NavBar\$\$Icepick.", BUNDLERS)
    }
}
