/*
 * Shows a full-screen, transparent dialog with a drop-down of every multiplier constant and four
 * buttons, all wired to listener classes that receive this dialog. The host sets an OptionCallback
 * before the dialog is created, so getMultipliers can seed the drop-down's text. Dismissal closes
 * the drop-down, tells the host once through onDismiss and then drops the callback. The lifecycle
 * hooks are empty except onDestroy, which dismisses the dialog.
 */
package pch.apps.pchsweeps.ui.dev_tools

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import app.devtools.DropDownTouchListener
import app.devtools.CalvaRaItemClickListener
import app.devtools.CalvaRaMenuClickListener
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.pchsweeps.databinding.CalvaRaTestMenuBinding
import timber.log.Timber

class DevToolsCalvaRaMenuPopUp(context: Context) : Dialog(context), LifeCycleView
{
    lateinit var binding:CalvaRaTestMenuBinding
    // Must be set before onCreate for the input to show the current multiplier; dismiss sets it
    // back to null.
    var callback: OptionCallback? = null

    override fun dismiss()
    {
        // Relies on onCreate having run: before that the lateinit binding is unset and this access
        // throws.
        binding.searchInput.dismissDropDown()
        // The host hears the dismissal once; the callback is cleared after it.
        callback?.onDismiss()
        callback = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = CalvaRaTestMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Full-screen, transparent window; touches outside do not close the dialog
        setCanceledOnTouchOutside(false)
        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Copies the cached enum array into a list for the adapter, which renders each item
        // through toString, so the rows show constant names such as TEN_X.
        val valueList = ArrayList<CalvaRaMultipliers>()
        valueList.addAll(CalvaRaMultipliers.values)

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, valueList)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        val pos = callback?.getMultipliers()
        Timber.d("Selected value %s", pos)
        binding.searchInput.apply {

            isEnabled = true
            onItemClickListener = CalvaRaItemClickListener(this@DevToolsCalvaRaMenuPopUp)
            setAdapter(adapter)
            // Shows the current multiplier's name, or an empty string when there is no callback.
            setText(pos?.toString() ?: "")
            setOnTouchListener(DropDownTouchListener(this, this@DevToolsCalvaRaMenuPopUp, 1))
            // Closes any suggestion list that setText may have opened, so the dialog starts with
            // it hidden.
            dismissDropDown()
        }

        // Each button hands its own index, 0 to 3, to the shared listener class.
        binding.firstButton.setOnClickListener(CalvaRaMenuClickListener(this, 0))
        binding.secondButton.setOnClickListener(CalvaRaMenuClickListener(this, 1))
        binding.thirdButton.setOnClickListener(CalvaRaMenuClickListener(this, 2))
        binding.fourthButton.setOnClickListener(CalvaRaMenuClickListener(this, 3))
    }

    public override fun onStart()
    {
    }

    override fun onPause()
    {
    }

    override fun onResume()
    {
    }

    public override fun onStop()
    {
    }

    // Destroying the view also runs the host's onDismiss if a callback is still set.
    override fun onDestroy()
    {
        dismiss()
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }

    // Implemented by the host: it supplies and stores the selected multiplier, takes the chosen
    // test status and hears when the dialog closes.
    interface OptionCallback
    {
        fun onDismiss()
        fun onStatusSelected(status: CalvaRaTestStatus)
        fun getMultipliers():CalvaRaMultipliers
        fun setMultipliers(value:CalvaRaMultipliers)
    }
}
