/*
 * Saves HamburgerMenu's mComponentKey to a Bundle and restores it from one, storing it under a
 * class-specific key prefix and nesting the superclass's state as the parent.
 */
package pch.apps.pchsweeps.ui.hamburger_menu

import android.os.Bundle
import android.os.Parcelable

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

class `HamburgerMenu$$Icepick`<T : HamburgerMenu> : Injector.View<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Parcelable?): Parcelable? {
        // The state must be a Bundle made by save, or this cast throws.
        val bundle = state as Bundle
        target.mComponentKey = H.getString(bundle, "mComponentKey")
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable?): Parcelable? {
        // The parent state is nested first and the key added after, and restore reads the key and
        // then unwraps the parent.
        val bundle = H.putParent(super.save(target, state))
        H.putString(bundle, "mComponentKey", target.mComponentKey)
        return bundle
    }
}
