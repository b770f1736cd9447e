/*
 * Persists the componentKey of a HeaderView in a Bundle, saving it next to the wrapped parent
 * state and restoring it before the parent state is passed on.
 */
package pch.apps.pchsweeps.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `HeaderView$$Icepick`<T : HeaderView> : Injector.View<T>() {
  override fun restore(target: T, state: Parcelable?): Parcelable? {
    state as Bundle?
    target.componentKey = H.getString(state, "componentKey")
    return super.restore(target, H.getParent(state))
  }

  override fun save(target: T, state: Parcelable?): Parcelable? {
    return H.putParent(super.save(target, state)).apply {
      H.putString(this, "componentKey", target.componentKey)
    }
  }

  /**
   * No custom bundlers are registered, and H prefixes each stored key.
   */
  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val H = Injector.Helper("pch.apps.pchsweeps.ui.authentication.HeaderView\$\$Icepick.",
        BUNDLERS)
  }
}
