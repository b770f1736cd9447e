/*
 * Saves componentKey of a ValidateEmailView into a Bundle that wraps the parent view state, and
 * reads it back on restore. Keys are prefixed with the view's class name.
 */
package pch.apps.pchsweeps.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `ValidateEmailView$$Icepick`<T : ValidateEmailView> : Injector.View<T>() {
    
    override fun restore(target: T, state: Parcelable?): Parcelable? {
        // Any state that is not a Bundle throws ClassCastException here.
        var bundle = state as Bundle
        target.componentKey = HELPER.getString(bundle, "componentKey")
        return super.restore(target, HELPER.getParent(bundle))
    }
    
    override fun save(target: T, state: Parcelable?): Parcelable? {
        var bundle = HELPER.putParent(super.save(target, state))
        HELPER.putString(bundle, "componentKey", target.componentKey)
        return bundle
    }
    
    companion object {
        
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        
        private val HELPER = Injector.Helper("pch.apps.pchsweeps.ui.authentication.ValidateEmailView\$\$Icepick.", BUNDLERS)
    }
}
