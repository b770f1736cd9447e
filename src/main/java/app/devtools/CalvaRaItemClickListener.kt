package app.devtools

import android.view.View
import android.widget.AdapterView

import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers

import timber.log.Timber

class CalvaRaItemClickListener(private val popUp: DevToolsCalvaRaMenuPopUp) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes CalvaRaMultipliers directly, so the adapter list must follow the
        // enum order; a position past the end throws.
        CalvaRaMultipliers.values()[position].also {

            Timber.d("setOnItemClickListener: %s!!!!", it)

            // With no callback set, the selection is logged only.
            popUp.callback?.setMultipliers(it)
        }
    }
}
