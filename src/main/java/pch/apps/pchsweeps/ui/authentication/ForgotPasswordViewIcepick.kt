/*
 * Saves and restores the componentKey field of a ForgotPasswordView through a Bundle. save wraps
 * the superclass state as the parent and adds the key. restore reads the key back, then hands the
 * parent state to the superclass.
 */
package pch.apps.pchsweeps.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `ForgotPasswordView$$Icepick`<T : ForgotPasswordView> : Injector.View<T>() {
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

  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val H = Injector.Helper("pch.apps.pchsweeps.ui.authentication.ForgotPasswordView\$\$Icepick.",
        BUNDLERS)
  }
}
