/*
 * Saves and restores the view's componentKey through Icepick: save nests the parent state in a
 * Bundle and adds the key, and restore reads the key back and passes the parent state on.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `TreasureChestSplashView$$Icepick`<T : TreasureChestSplashView> : Injector.View<T>() {
    override fun restore(target: T, state: Parcelable?): Parcelable? {
        val bundle = state as Bundle?
        target.componentKey = HELPER.getString(bundle, "componentKey")
        return super.restore(target, HELPER.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable?): Parcelable {
        val bundle = HELPER.putParent(super.save(target, state))
        HELPER.putString(bundle, "componentKey", target.componentKey)
        return bundle
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>?>()
        /**
         * Keys are prefixed with the view's class name plus $$Icepick., which keeps them apart
         * from other classes' entries.
         */
        private val HELPER = Injector.Helper(TreasureChestSplashView::class.java.getName() + "\$\$Icepick.", BUNDLERS)
    }
}
