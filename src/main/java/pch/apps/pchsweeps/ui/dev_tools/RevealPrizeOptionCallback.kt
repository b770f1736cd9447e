/*
 * Connects the grand prize popup menu to the fragment's presenter. Multiplier reads and writes
 * pass straight through. Choosing a status stores it, detaches and dismisses the menu, and pops
 * the fragment back stack. A dismissal without a choice only drops the fragment's menu reference.
 */
package pch.apps.pchsweeps.ui.dev_tools

import timber.log.Timber

class RevealPrizeOptionCallback(private val fragment: DevToolsFragment): DevToolsCalvaRaMenuPopUp.OptionCallback {
    override fun getMultipliers(): CalvaRaMultipliers {
        return fragment.mPresenter.getCalvaRaMultipliers()
    }

    override fun setMultipliers(value: CalvaRaMultipliers) {
        fragment.mPresenter.setCalvaRaMultipliers(value)
    }

    override fun onStatusSelected(result: CalvaRaTestStatus) {
        Timber.d("Selected %s scenario for CalvaRa... closing the secret spot...", result)
        fragment.mPresenter.setCalvaRaTestStatus(result)

        fragment.also {
            it.calvaRaMenu?.callback = null
            it.calvaRaMenu?.dismiss()
            it.fragmentManager?.popBackStack()
        }
    }

    override fun onDismiss() {
        fragment.also {
            it.onPopUpDismissed()
        }
    }
}
