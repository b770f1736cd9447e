/*
 * Saves the form view's `componentKey` into a `Bundle` and restores it, with the superclass's
 * state nested inside as parent state.
 */
package pch.apps.pchsweeps.ui.authentication

import android.os.Bundle
import android.os.Parcelable

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

class `MiniRegPlusUpgradeFormView$$Icepick`<T : MiniRegPlusUpgradeFormView> : Injector.View<T>() {
  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val H = Injector.Helper("pch.apps.pchsweeps.ui.authentication.MiniRegPlusUpgradeFormView\$\$Icepick.", BUNDLERS)
  }

  /**
   * The state must be a `Bundle`. The key is read first, and then the nested parent state goes to
   * `super`.
   */
  override fun restore(target: T, state: Parcelable?): Parcelable? = with(state as Bundle) {
    target.componentKey = H.getString(this, "componentKey")
    super.restore(target, H.getParent(this))
  }

  /**
   * `super` saves first, its state is wrapped as the parent, and then the key is added.
   */
  override fun save(target: T, state: Parcelable?): Parcelable? = with(H.putParent(super.save(target, state))) {
    H.putString(this, "componentKey", target.componentKey)
    this
  }
}
