/*
 * Hosts a developer screen whose buttons, path drop-down and token-award launchers route through
 * the injected presenter and the host activity. The view binding exists only from
 * createContentView until onDestroyView, so every binding!! access must happen while the view is
 * alive. The presenter starts the app load once the activity is created and subscribes to path
 * events on each resume. showEnvironments fills the drop-down once paths arrive and answers
 * nothing back. setDebugLevel shows a token-award screen either through the host activity or as a
 * separate activity, and useMainActivityReward picks which.
 */
package pch.apps.pchsweeps.ui.dev_tools

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import app.dashboard.listeners.DashboardCallbacks
import app.devtools.DevToolsClickListener
import app.devtools.DropDownTouchListener
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.FragmentDevToolsBinding
import pch.apps.pchsweeps.mvp.presenter.DevToolsPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.DevToolsView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.game.TokenAwardDropDownActivity
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.ERRORS

class DevToolsFragment() : BaseFragment<DevToolsView, FragmentInjectorComponent>(), DevToolsView, ActionPathHelper.ActionHelperEventListener {

    /**
     * Public so RevealPrizeOptionCallback can reach the presenter directly; it is filled by
     * injectDevToolsFragment in setComponent and must not be read before that.
     */
    @Inject
    lateinit var mPresenter: DevToolsPresenter

    // save the grand prize menu so we can dismiss it when the screen is destroyed
    // save an instance so we don't leave a window lying around
    var calvaRaMenu: DevToolsCalvaRaMenuPopUp? = null

    @Inject
    lateinit var soundPlayer: SoundPlayer

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var appPref: AppPref

    /**
     * Non-null only between createContentView and onDestroyView; clearing it there keeps the
     * fragment from holding on to a destroyed view.
     */
    var binding: FragmentDevToolsBinding? = null

    /**
     * Holds the first entry starting with PATH_SLOTS_ in the order the list was received, before
     * sorting; it keeps its last value when a later list is empty or has no such entry.
     */
    var slotsPath: String? = null

    /**
     * Picks the setDebugLevel branch: true shows the award through the host activity, and false
     * launches TokenAwardDropDownActivity. Nothing in this class changes it from false.
     */
    var useMainActivityReward = false

    /**
     * Sent as ANIMATION_TYPE in the host-activity branch and as the "type" extra otherwise; it
     * stays 0 unless it is set from outside.
     */
    var rewardType = 0

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectDevToolsFragment(this)
    }

    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.getFragmentInjector()
    }

    override fun getPresenter(): Presenter<DevToolsView> = mPresenter

    override fun getMvpView(): DevToolsView = this

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentDevToolsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        calvaRaMenu?.dismiss()
        calvaRaMenu = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding!! calls such as those in showEnvironments throw until a new view
        // is created.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the search input already has its touch listener when the
        // load begins.
        mPresenter.refreshAppLoad()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen subscribes again.
        mPresenter.subscribeToActionHelperEvents()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.also { binding ->
            binding.searchInput.apply {
                // Stays disabled until showEnvironments receives a non-empty path list.
                isEnabled = false
                setOnTouchListener(
                    DropDownTouchListener(
                        this,
                        this@DevToolsFragment,
                        0
                    )
                )
            }
        }

        // every button gets its own action, picked by the listener's index
        binding!!.also { binding ->
            binding.actionButton05.setOnClickListener(DevToolsClickListener(this, 0))
            // Indices 0 to 25 are each used once, and they don't follow the button numbering, so
            // the index, not the button's name, decides the action.
            binding.actionButton02.setOnClickListener(DevToolsClickListener(this, 11))
            binding.actionButton03.setOnClickListener(DevToolsClickListener(this, 18))
            binding.actionButton04.setOnClickListener(DevToolsClickListener(this, 19))
            binding.actionButton01.setOnClickListener(DevToolsClickListener(this, 20))
            binding.actionButton09.setOnClickListener(DevToolsClickListener(this, 21))
            binding.actionButton18.setOnClickListener(DevToolsClickListener(this, 22))
            binding.actionButton26.setOnClickListener(DevToolsClickListener(this, 23))
            binding.actionButton25.setOnClickListener(DevToolsClickListener(this, 24))
            binding.actionButton17.setOnClickListener(DevToolsClickListener(this, 25))
            binding.actionButton20.setOnClickListener(DevToolsClickListener(this, 1))
            binding.actionButton19.setOnClickListener(DevToolsClickListener(this, 2))
            binding.actionButton16.setOnClickListener(DevToolsClickListener(this, 3))
            binding.actionButton15.setOnClickListener(DevToolsClickListener(this, 4))
            binding.actionButton22.setOnClickListener(DevToolsClickListener(this, 5))
            binding.actionButton21.setOnClickListener(DevToolsClickListener(this, 6))
            binding.actionButton24.setOnClickListener(DevToolsClickListener(this, 7))
            binding.actionButton23.setOnClickListener(DevToolsClickListener(this, 8))
            binding.actionButton10.setOnClickListener(DevToolsClickListener(this, 9))
            binding.actionButton14.setOnClickListener(DevToolsClickListener(this, 10))
            binding.actionButton13.setOnClickListener(DevToolsClickListener(this, 12))
            binding.actionButton11.setOnClickListener(DevToolsClickListener(this, 13))
            binding.actionButton12.setOnClickListener(DevToolsClickListener(this, 14))
            binding.actionButton08.setOnClickListener(DevToolsClickListener(this, 15))
            binding.actionButton07.setOnClickListener(DevToolsClickListener(this, 16))
            binding.actionButton06.setOnClickListener(DevToolsClickListener(this, 17))
        }
    }

    override fun showActionDialog(msgId: Int, optionLabel: String, callback: () -> Unit) {
        // Either helper may return null, and popup is nullable too; in both cases no dialog is
        // shown.
        fragmentErrorWithOption(resourceHandler, msgId, optionLabel, callback)?.also {
            it.popup?.show()
        }
    }

    override fun showErrorDialog(msgId: Int) {
        fragmentError(resourceHandler, msgId)?.also {
            it.popup?.show()
        }
    }

    override fun onPathStarted() {
        // Shows the same popup as showErrorDialog while a path runs.
        showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }

    override fun onPathMessage(pathName: String) {
        Toast.makeText(context, getString(R.string.path_message, pathName), Toast.LENGTH_LONG).show()
        // Only a MainActivity host is told; any other host gets the toast alone.
        if (activity is MainActivity) (activity as MainActivity).onDevToolsPathMessage()
    }

    /**
     * The grand prize menu was closed without a choice: its reference is dropped.
     */
    fun onPopUpDismissed() {
        calvaRaMenu = null
    }

    override fun onPathCompleted() {
        Toast.makeText(context, getString(R.string.path_success), Toast.LENGTH_LONG).show()
    }

    override fun onPathCancelled() {
    }

    override fun showEnvironments(paths: ArrayList<String>?) {
        // A null or empty list leaves the drop-down disabled and slotsPath unchanged.
        if (paths == null || paths.isEmpty()) {
            binding!!.searchInput.isEnabled = false
            return
        }

        for (path in paths) {
            if (path?.startsWith("PATH_SLOTS_") == true) {
                slotsPath = path
                break
            }
        }

        // Mutates the caller's list: the home entry is appended and then the whole list is sorted
        // in natural string order, so [PATH_SLOTS_2, PATH_A] becomes [PATH_A, PATH_SLOTS_2,
        // PATH_SUBSCREEN_HOME]. A list that already holds the home entry gets it twice.
        paths.add("PATH_SUBSCREEN_HOME")
        paths.sortBy { it }

        val pathsAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                paths
            )

        pathsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.searchInput.apply {
            isEnabled = true
            setAdapter(pathsAdapter)
            // initialIndex is 0, so the first entry after sorting is selected.
            setSelection(initialIndex)
        }
    }

    /**
     * Shows a token-award screen with multiplier col and adds col times a fixed per-step amount to
     * the stored all-time tokens. An empty or null stored value falls back to the fixed default.
     * The stored value must otherwise be numeric, since toLong throws on anything else.
     */
    override fun setDebugLevel(col: Int) {
        if (useMainActivityReward) {
            if (activity is MainActivityI) {
                val prevMultiplier =
                    if (!TextUtils.isEmpty(appPref.getUserAllTimeTokens())) {
                        appPref.getUserAllTimeTokens()?.toLong() ?: 2731253933L
                    } else {
                        2731253933L
                    }

                // This branch adds 20000 per step, matching the TOKENS value: col = 3 gives the
                // previous total plus 60000.
                val updatedMultiplier = prevMultiplier + (2000 * 10 * col)

                val awardBundle = Bundle().also {
                    it.putInt("ANIMATION_TYPE", rewardType)
                    it.putInt("TOKENS", 20000)
                    it.putInt("MULTIPLIER", col)
                }
                (activity as MainActivityI).showTokenAwardedScreen(
                    updatedMultiplier,
                    awardBundle,
                    DashboardCallbacks(
                        this,
                        1
                    )
                )
            }
        } else {
            val userFirstName = appPref.getUserFirstName()

            val prevMultiplier =
                if (!TextUtils.isEmpty(appPref.getUserAllTimeTokens())) {
                    appPref.getUserAllTimeTokens()?.toLong() ?: 2731253933L
                } else {
                    2731253933L
                }

            // This branch adds 2000 per step, the same as the tokens extra: col = 3 gives the
            // previous total plus 6000.
            val updatedMultiplier = prevMultiplier + (200 * 10 * col)

            val intent =
                Intent(activity, TokenAwardDropDownActivity::class.java).apply {
                    putExtra("type", rewardType)
                    putExtra("type", rewardType)
                    putExtra(
                        "userFirstName",
                        if (TextUtils.isEmpty(userFirstName)) "Developer" else userFirstName
                    )
                    putExtra("score", "5000")
                    putExtra("tokens", 200 * 10)
                    putExtra("multiplier", col)
                    putExtra(
                        "allTimeTokens",
                        updatedMultiplier.toString()
                    )
                }
            // Goes through the companion wrapper, which logs before starting; the request code
            // differs from SLOTS_WIN_REQ_CODE.
            safedkStartActivityForResult(this, intent, TOKENS_REQ_CODE)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    /**
     * Starts SlotsWinActivity with the given type as its only extra, under SLOTS_WIN_REQ_CODE;
     * nothing in this class calls it.
     */
    fun openSlotsWinActivity(type: Int) {
        val intent = Intent(
                activity,
                SlotsWinActivity::class.java
        ).apply {
            putExtra("type", type)
        }
        safedkStartActivityForResult(this, intent, SLOTS_WIN_REQ_CODE)
    }

    companion object {

        /**
         * Drop-down position selected each time the path list is filled.
         */
        const val initialIndex = 0

        /**
         * Request codes passed to startActivityForResult for the two screens this fragment
         * launches.
         */
        const val SLOTS_WIN_REQ_CODE = 123
        const val TOKENS_REQ_CODE = 711

        // logs the call, then starts the activity from the fragment unless the intent is null
        @JvmStatic
        fun safedkStartActivityForResult(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
