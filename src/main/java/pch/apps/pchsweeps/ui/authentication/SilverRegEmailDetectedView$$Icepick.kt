/*
 * Saves and restores the view's componentKey in a Bundle that wraps the parent view state, so the
 * key survives Android view state save and restore.
 */
package pch.apps.pchsweeps.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `SilverRegEmailDetectedView$$Icepick`<T : SilverRegEmailDetectedView> : Injector.View<T>() {
    override fun restore(target: T, state: Parcelable?): Parcelable? {
        val bundle = state as Bundle?
        target.componentKey = H.getString(bundle, COMPONENT_KEY)
        // Restore reads the key before unwrapping the parent state, while save wraps the parent
        // state first and then adds the key.
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable?): Parcelable? {
        val bundle = H.putParent(super.save(target, state))
        H.putString(bundle, COMPONENT_KEY, target.componentKey)
        return bundle
    }

    companion object {
        private val COMPONENT_KEY = "componentKey"
        private val BUNDLERS: MutableMap<String?, Bundler<*>?> = HashMap()
        private val H: Injector.Helper = Injector.Helper("pch.apps.pchsweeps.ui.authentication.SilverRegEmailDetectedView$\$Icepick.", BUNDLERS)
    }
}
