/*
 * Saves and restores BaseActivity's four @State fields through a Helper built from a class-name
 * string and a bundler map. restore returns early on a null bundle, sets the fields, then calls
 * the superclass; save calls the superclass first.
 */
package pch.apps.pchsweeps.ui.base

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `BaseActivity$$Icepick`<T : BaseActivity<*>> : Injector.Object<T>() {
    companion object {
        /**
         * Maps field names to custom bundlers; only pendingLoadFragmentData needs one.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

        init {
            BUNDLERS["pendingLoadFragmentData"] = BaseActivity.LoadFragmentBundler()
        }

        private val H = Injector.Helper("pch.apps.pchsweeps.ui.base.BaseActivity\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        val helper = H
        target.componentKey = helper.getString(state, "componentKey")
        target.clearBackStackPending = helper.getBoolean(state, "clearBackStackPending")
        target.loadFragmentPending = helper.getBoolean(state, "loadFragmentPending")
        // Read through the LoadFragmentBundler registered above under the same key.
        target.pendingLoadFragmentData = helper.getWithBundler<BaseActivity.LoadFragmentData?>(state, "pendingLoadFragmentData")

        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        val helper = H
        helper.putString(state, "componentKey", target.componentKey)
        helper.putBoolean(state, "clearBackStackPending", target.clearBackStackPending)
        helper.putBoolean(state, "loadFragmentPending", target.loadFragmentPending)
        helper.putWithBundler(state, "pendingLoadFragmentData", target.pendingLoadFragmentData)
    }
}
