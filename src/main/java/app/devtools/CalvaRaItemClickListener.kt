package app.devtools

import android.view.View
import android.widget.AdapterView

import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers

import timber.log.Timber

class CalvaRaItemClickListener(private val popUp: DevToolsCalvaRaMenuPopUp) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position is the row in the shown list, which the field's text filters: the row's item
        // is the multiplier picked.
        (parent!!.getItemAtPosition(position) as CalvaRaMultipliers).also {

            Timber.d("setOnItemClickListener: %s!!!!", it)

            // With no callback set, the selection is logged only.
            popUp.callback?.setMultipliers(it)
        }
    }
}
