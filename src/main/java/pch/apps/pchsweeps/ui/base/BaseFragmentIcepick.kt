package pch.apps.pchsweeps.ui.base

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Saves and restores the fragment's component key (mComponentKey); subclass helpers such as the
 * dashboard's chain to it.
 */
open class `BaseFragment$$Icepick`<T : BaseFragment<*, *>> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null bundle means a fresh start; the key stays empty so onActivityCreated builds a
        // new component.
        if (state == null) return
        target.mComponentKey = H.getString(state, "mComponentKey")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "mComponentKey", target.mComponentKey)
    }

    companion object {
        private val BUNDLERS: MutableMap<String?, Bundler<*>?> = HashMap()
        private val H = Injector.Helper(
            "pch.apps.pchsweeps.ui.base.BaseFragment\$\$Icepick.", BUNDLERS
        )
    }
}
