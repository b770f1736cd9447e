/*
 * Shows a hidden developer screen that displays account and build details and offers buttons, a
 * spinner and a checkbox for changing app settings. onCreate inflates the binding, then
 * setupClickEvents fills the labels from preferences and the presenter, asks the presenter to
 * reveal the screen and gives every button a shared click listener with its own action number. The
 * presenter answers through the view methods. showSpotReward extends the title and fills the
 * spinner, whose picks go back to submitCode, while hideJallaLor and the exit dialog end the
 * screen. The nested callback class links the CalvaRa popup to the presenter's CalvaRa state.
 */
package pch.apps.pchsweeps.ui.jallalor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import javax.inject.Inject

import kotlin.system.exitProcess

import jallalor.listeners.JallaLorClickListener

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivityJallaLorBinding
import pch.apps.pchsweeps.mvp.presenter.secret_spot.JallaLorPresenter
import pch.apps.pchsweeps.mvp.view.JallaLorView
import pch.apps.pchsweeps.services.AppRestartService
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus
import pch.apps.pchsweeps.ui.ktx.activityError
import pch.apps.pchsweeps.ui.ktx.activityErrorWithOption
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.Constants.URLS

import timber.log.Timber

class JallaLorActivity : BaseActivity<JallaLorView>(), JallaLorView {

    /**
     * Filled by injectComponent; createPresenter returns this lateinit field, so it must be
     * injected before the presenter is first requested or the access throws.
     */
    @Inject
    lateinit var mPresenter: JallaLorPresenter
    @Inject
    lateinit var mAppPref: AppPref
    @Inject
    lateinit var resourceHandler: ResourceHandler
    @Inject
    lateinit var trueTime: MyTrueTime
    @Inject
    lateinit var memoryInfo: MyMemoryInfo

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Assigned in onCreate; every method below reads it, so none may run before onCreate has
     * inflated the layout.
     */
    lateinit var binding: ActivityJallaLorBinding
    /**
     * Cleared in onDestroy so the destroyed activity no longer references the popup.
     */
    var calvaRaMenuPopUp: DevToolsCalvaRaMenuPopUp? = null

    override fun createPresenter() = mPresenter

    override fun getMvpView(): JallaLorView = this

    override fun injectComponent(component: ActivityInjectorComponent) {
        component.injectJallaLorActivity(this)
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result rather
     * than the 1001 sent by hideJallaLor.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setupClickEvents, which reads and writes binding views.
        binding = ActivityJallaLorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupClickEvents()
    }

    override fun onDestroy() {
        calvaRaMenuPopUp = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun setupClickEvents() {
        // Set before revealJallaLor, because showSpotReward appends to whatever text is already
        // here; assigning this later would erase that appended line.
        binding.titleText.text = "${"Username: ${mAppPref.getUserFirstName()} ${mAppPref.getLanguage()}" +
                "\nEmail: ${mAppPref.getPartnerId()}" +
                "\nCurrent Server: ${URLS.DEFAULT}" +
                "\nApp Version: 6.0.0.231"}\n" +
                "Platform: ${mPresenter.spotCode}" +
                "\nClient Version: ${mPresenter.clientVersion}" +
                "\nMixpanel ID: ${mPresenter.spotName}"

        binding.subtitleText.text = mAppPref.getLoginProvider()
        // The label names the toggle's next action: with ads disabled "Enable Ads", else "Disable Ads".
        binding.jallaLorButton1.text = if (mAppPref.isAdsDisabled()) "Enable Ads" else "Disable Ads"
        // The session button shows the end label while logged in and the start label otherwise.
        binding.jallaLorButton10.setText(if (mAppPref.isLoggedIn()) R.string.action_end_session else R.string.action_start_session)
        binding.jallaLorButton12.text = if (mPresenter.isSpotEnabled()) "Alpha Platform Enabled" else "Alpha Platform Disabled"
        // The presenter replies through the view callbacks below, such as showSpotReward,
        // setSpotEnabled or hideJallaLor.
        mPresenter.revealJallaLor()
        // The number selects which action the shared click listener runs
        binding.jallaLorButton14.setOnClickListener(JallaLorClickListener(this, 0))
        binding.jallaLorButton18.setOnClickListener(JallaLorClickListener(this, 11))
        binding.jallaLorButton13.setOnClickListener(JallaLorClickListener(this, 13))
        binding.jallaLorButton6.setOnClickListener(JallaLorClickListener(this, 14))
        binding.jallaLorButton11.setOnClickListener(JallaLorClickListener(this, 15))
        binding.jallaLorButton8.setOnClickListener(JallaLorClickListener(this, 16))
        binding.jallaLorButton4.setOnClickListener(JallaLorClickListener(this, 17))
        binding.jallaLorButton1.setOnClickListener(JallaLorClickListener(this, 18))
        binding.jallaLorButton3.setOnClickListener(JallaLorClickListener(this, 19))
        binding.jallaLorButton10.setOnClickListener(JallaLorClickListener(this, 20))
        binding.jallaLorButton5.setOnClickListener(JallaLorClickListener(this, 1))
        binding.jallaLorButton7.setOnClickListener(JallaLorClickListener(this, 2))
        binding.jallaLorButton17.setOnClickListener(JallaLorClickListener(this, 3))
        binding.jallaLorButton12.setOnClickListener(JallaLorClickListener(this, 4))
        binding.jallaLorButton2.setOnClickListener(JallaLorClickListener(this, 5))
        binding.jallaLorButton16.setOnClickListener(JallaLorClickListener(this, 6))
        binding.jallaLorButton9.setOnClickListener(JallaLorClickListener(this, 7))
        binding.jallaLorButton15.setOnClickListener(JallaLorClickListener(this, 8))
        binding.jallaLorButton20.setOnClickListener(JallaLorClickListener(this, 9))
        binding.jallaLorButton19.setOnClickListener(JallaLorClickListener(this, 10))
        binding.jallaLorButton21.setOnClickListener(JallaLorClickListener(this, 12))
    }

    /**
     * Preferences are wiped first, then the social type and the not-new-user flag are written, so
     * only those two survive; writing them before the clear would lose them. The app then shuts
     * down through the exit dialog.
     */
    fun applyOptionAndExit(option: Int) {
        mAppPref.clearPreferences()
        mAppPref.setSocialType(option)
        mAppPref.setNewUser(false)
        showExitMessage()
    }

    /**
     * Shows an error-style popup with an extra button labelled optionLabel that runs callback.
     */
    override fun showActionDialog(message: Int, optionLabel: String, callback: () -> Unit) {
        activityErrorWithOption(resourceHandler, message, optionLabel, callback).popup.show()
    }

    override fun showJallaLor() {
        showExitMessage()
    }

    /**
     * Like the ads toggle, the carousel button label names the opposite of the current state, and
     * a toast confirms the new state.
     */
    override fun setSpotEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            Toast.makeText(this, "Carousel Testing is enabled", Toast.LENGTH_LONG).show()
            binding.jallaLorButton5.text = "Disable Carousel Testing"
        } else {
            Toast.makeText(this, "Carousel Testing is disabled", Toast.LENGTH_LONG).show()
            binding.jallaLorButton5.text = "Enable Carousel Testing"
        }
    }

    override fun hideJallaLor() {
        // Result code 1001 tells the calling activity that the presenter closed the screen, as
        // opposed to a back press.
        setResult(1001)
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showSpotReward(
        items: List<String>,
        currentValue: String,
        isCarouselTestingEnabled: Boolean,
        sellUserDataApp: Boolean,
        sellUserDataSourcePoint: Boolean
    ) {
        // Appends one line to the existing title instead of replacing it; calling this twice would
        // add the line twice.
        binding.titleText.text = "${binding.titleText.text}\n" +
                "Sell User data(Acme/SourcePoint): " +
                "$sellUserDataApp/$sellUserDataSourcePoint"

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            items
        )
        binding.spinner.adapter = adapter
        // Finds where currentValue sits in items, e.g. items [a, b, c] with currentValue b gives
        // position 1.
        val spinnerPosition: Int = adapter.getPosition(currentValue)
        binding.spinner.setSelection(spinnerPosition, false)
        // The listener is attached after the initial selection; each later pick sends the chosen
        // item's text to submitCode.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                mPresenter.submitCode(parent.getItemAtPosition(position).toString())
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Sets the carousel label from the state the presenter reports, using the same next-action
        // wording as setSpotEnabled.
        binding.jallaLorButton5.text = if (isCarouselTestingEnabled) "Disable Carousel Testing"
                else "Enable Carousel Testing"
    }

    override fun showSpotMessage(vars: String) {
        Toast.makeText(this, vars, Toast.LENGTH_LONG).show()
    }

    /**
     * This screen hosts no fragments, so every tag yields null.
     */
    override fun createFragment(tag: String, bundle: Bundle?): Fragment? = null

    override fun showErrorDialog(message: Int) {
        activityError(resourceHandler, message).popup.show()
    }

    /**
     * A warning dialog whose OK button always ends the app; there is no path from it back to the
     * screen.
     */
    fun showExitMessage() {
        BasicDialogFactory.getBasicDialog(
            context = this,
            subTitle = getString(R.string.secret_exit_warning),
            iconRes = R.drawable.warning_icon,
            buttonLabel = getString(R.string.ok)
        ) {
            // Optionally schedules a restart, then kills the process
            if (binding.checkBox.isChecked) {
                startService(Intent(this@JallaLorActivity, AppRestartService::class.java))
            }
            // finishAffinity closes the task's activities, then exitProcess(0) ends the whole
            // process.
            finishAffinity()
            exitProcess(0)
        }.show()
    }

    /**
     * Bridges the CalvaRa popup to the presenter by holding the activity and reading and writing
     * the presenter's CalvaRa state through it.
     */
    class CalvaRaOptionCallback(
        val activity: JallaLorActivity) : DevToolsCalvaRaMenuPopUp.OptionCallback {

        /**
         * Saving the status in the presenter comes before finish, so the choice is recorded before
         * the screen closes.
         */
        override fun onStatusSelected(status: CalvaRaTestStatus) {
            Timber.d("Selected $status scenario for CalvaRa... closing the secret spot...")
            activity.mPresenter.setCalvaRaTestStatus(status)
            activity.finish()
        }

        /**
         * Reads and writes go straight to the presenter's calvaRaMultipliers property; this class
         * keeps no state of its own.
         */
        override fun getMultipliers(): CalvaRaMultipliers = activity.mPresenter.calvaRaMultipliers

        override fun setMultipliers(multipliers: CalvaRaMultipliers) {
            activity.mPresenter.calvaRaMultipliers = multipliers
        }

        override fun onDismiss() {
            // Hides the soft keyboard using the token of the window's root view once the popup
            // closes; flag 0 requests no special hide behaviour.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.rootView.windowToken, 0)
        }
    }
}
