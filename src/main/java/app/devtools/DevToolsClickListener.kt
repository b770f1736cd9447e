/*
 * Runs one developer-tools action on the owning DevToolsFragment per click, picked by the case
 * index fixed at construction. Most branches set the fragment's useMainActivityReward and
 * rewardType fields and then ask its presenter to show the token award animation. Other branches
 * open popups or activities, run or store a path typed into the search field, or show display
 * metrics in a toast. Activity launches go through the companion helper. The listener holds no
 * state of its own, so everything it changes lives on the fragment, its presenter or the hosting
 * activity.
 */
package app.devtools

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.safedk.android.utils.Logger

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity
import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.dev_tools.RevealPrizeOptionCallback
import pch.apps.pchsweeps.utils.ad.RewardedVideoPopUp

class DevToolsClickListener(private val fragment: DevToolsFragment,
                            private val caseIndex: Int)
    : View.OnClickListener {

    override fun onClick(clickedView: View) {
        // caseIndex never changes for a listener, so a view bound with a given index always runs
        // the same branch; any index outside 0 to 24, negatives included, runs the else branch
        // with the flags false and 0.
        when (caseIndex) {
            0 -> {
                fragment.apply {
                    // context is null when the fragment is not attached; then nothing happens and
                    // any old menu is left as it is.
                    context?.let {

                        //Clear and dismiss old calvaRaMenu
                        calvaRaMenu?.let {

                            // Inside this let, it is the old popup; the outer it, the fragment's
                            // context, is back in scope after the block and is what the new popup
                            // is built with. Clearing the callback before dismiss leaves the old
                            // popup with no link to the fragment's callback.
                            it.callback = null
                            it.dismiss()
                            // The old popup is unregistered here before the new one is registered
                            // below, so the two calls stay paired.
                            removeLifeCycleView(it)
                        }

                        // Create a new pop up
                        calvaRaMenu = DevToolsCalvaRaMenuPopUp(it)

                        // keep track of the new pop up
                        addLifeCycleView(calvaRaMenu!!)

                        // The callback is attached before show, so it is in place from the moment
                        // the popup appears.
                        calvaRaMenu?.callback = RevealPrizeOptionCallback(fragment)
                        calvaRaMenu?.show()
                    }
                }

            }
            1 -> {

                fragment.apply {

                    // The two flags are written before the presenter call, so anything that reads
                    // them from the fragment during that call sees this branch's values; cases 1
                    // to 8, 15, 22 and else differ only in this pair.
                    useMainActivityReward = true

                    rewardType = 4

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            2 -> {

                fragment.apply {

                    useMainActivityReward = false

                    rewardType = 4

                    mPresenter.onShowTokenAwardAnimationClick()
                }

            }
            3 -> {

                fragment.apply {

                    useMainActivityReward = true

                    rewardType = 1

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            4 -> {

                fragment.apply {

                    useMainActivityReward = false

                    rewardType = 1

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            5 -> {

                fragment.apply {

                    useMainActivityReward = true

                    rewardType = 3

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            6 -> {

                fragment.apply {

                    useMainActivityReward = false

                    rewardType = 3

                    mPresenter.onShowTokenAwardAnimationClick()
                }

            }
            7 -> {

                fragment.apply {

                    useMainActivityReward = true

                    rewardType = 2

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            8 -> {

                fragment.apply {

                    useMainActivityReward = false

                    rewardType = 2

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            9 -> {

                fragment.apply {

                    mPresenter.executePath(slotsPath)

                }
            }
            10 -> {

                fragment.apply {

                    // Cases 10, 12, 13 and 14 call openSlotsWinActivity with 0, 1, 2 and 3
                    // respectively.
                    openSlotsWinActivity(0)

                }

            }
            11 -> {

                fragment.apply {

                    // Cases 11, 18, 19 and 20 launch ProcessingAnimationActivity the same way and
                    // differ only in the mockMultiplier extra: 1, 2, 5 and 10.
                    val intent = Intent(activity, ProcessingAnimationActivity::class.java).apply {

                        putExtras(Bundle().apply {
                            //fill bundle with parameters
                            putInt("mockMultiplier", 1)
                        })
                    }

                    // Started for result with request code 809, so any result comes back to this
                    // fragment's onActivityResult under that code.
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 809)

                }
            }
            12 -> {

                fragment.apply {

                    openSlotsWinActivity(1)

                }
            }
            13 -> {

                fragment.apply {

                    openSlotsWinActivity(2)

                }
            }
            14 -> {

                fragment.apply {

                    openSlotsWinActivity(3)

                }
            }
            15 -> {

                fragment.apply {

                    useMainActivityReward = true

                    rewardType = 4

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            16 -> {

                fragment.apply {
                    // The amount is a fixed display string, and the name is read from appPref at
                    // click time.
                    RewardedVideoPopUp(
                            context,
                            "50,000",
                                    appPref.getUserFirstName()
                    ).show()
                }

            }
            17 -> {

                fragment.apply {

                    // The keyboard is hidden before the search field is read; binding!! throws if
                    // the view binding is null.
                    hideKeyboard()

                    // Checked stores the typed text as the presenter's path name, and unchecked
                    // executes it at once. The text is passed as entered with no trimming, so an
                    // empty field passes an empty string.
                    if (binding!!.debugCheckBox.isChecked) {

                        mPresenter.setPathName(binding!!.searchInput.text.toString())

                    } else {

                        mPresenter.executePath(binding!!.searchInput.text.toString())

                    }
                }
            }
            18 -> {

                fragment.apply {

                    val intent = Intent(activity, ProcessingAnimationActivity::class.java).apply {

                        putExtras(Bundle().apply {
                            //fill bundle with parameters
                            putInt("mockMultiplier", 2)
                        })
                    }
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 809)
                }

            }
            19 -> {

                fragment.apply {

                    val intent = Intent(activity, ProcessingAnimationActivity::class.java).apply {

                        putExtras(Bundle().apply {
                            //fill bundle with parameters
                            putInt("mockMultiplier", 5)
                        })
                    }
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 809)
                }
            }
            20 -> {

                fragment.apply {

                    val intent = Intent(activity, ProcessingAnimationActivity::class.java).apply {

                        putExtras(Bundle().apply {
                            //fill bundle with parameters
                            putInt("mockMultiplier", 10)
                        })
                    }
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 809)
                }
            }
            21 -> {

                fragment.apply {

                    val displayMetrics = DisplayMetrics()

                    // If activity or any link in this chain is null, displayMetrics keeps its zero
                    // defaults and width and height show as 0.0dp.
                    activity
                            ?.windowManager
                            ?.defaultDisplay
                            ?.getMetrics(displayMetrics)

                    // Pixels divided by display density give dp: a 1080 by 2340 pixel display at
                    // density 3.0 shows as 360.0 by 780.0 dp.
                    val scaledDensity = resources.displayMetrics.density

                    val height = displayMetrics.heightPixels / scaledDensity
                    val width = displayMetrics.widthPixels /scaledDensity

                    // Each integer resource is read as it resolves under the device's current
                    // configuration, and all five are shown side by side in the toast.
                    val computedDimensionValue = resources.getInteger(R.integer.dimens_base)
                    val computedDimensionValue602 = resources.getInteger(R.integer.dimens_base_sw_602dp)
                    val computedDimensionValue640 = resources.getInteger(R.integer.dimens_base_sw_640dp)
                    val computedDimensionValue720 = resources.getInteger(R.integer.dimens_base_h_720dp)
                    val computedDimensionValue1200 = resources.getInteger(R.integer.dimens_base_w_1200dp)

                    // getDimension returns pixels, so dividing by density turns the value back
                    // into dp; a 12dp dimension at density 2.0 reads 24.0 and shows as 12.0.
                    val sampleFontSize = resources.getDimension(R.dimen.one_rem) / scaledDensity
                    val sampleSize = resources.getDimension(R.dimen.size_12) / scaledDensity


                    Toast.makeText(
                            context,
                            "Width: ${width}dp  - Height: ${height}dp\n" +
                                    "Final bucket identifier: $computedDimensionValue [sw: $computedDimensionValue602, sw-h: $computedDimensionValue640, h: $computedDimensionValue720, w: $computedDimensionValue1200]\n" +
                                    "Samples: font 12 ${sampleFontSize}dp - size 12 ${sampleSize}dp",
                            Toast.LENGTH_LONG
                    ).show()

                }

            }
            22 -> {

                fragment.apply {

                    useMainActivityReward = true

                    rewardType = 0

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
            23 -> {

                // The type check also covers a null activity, since null is not a MainActivityI,
                // so a detached fragment does nothing.
                if (fragment.activity is MainActivityI) {

                    val bundle = Bundle()
                    val colorHex = "#FFEE00"
                    bundle.putLong("TOKENS", 5000L)
                    bundle.putString("COLOR_HEX", colorHex)
                    bundle.putLong("AUTO_CLOSING_TIME", 2000L)
                    // QUEUE_PATH is stored explicitly as null, so the key is present in the bundle
                    // with no value.
                    bundle.putString("QUEUE_PATH", null)
                    (fragment.activity as MainActivityI).openSettings(bundle)
                }
            }
            24 -> {

                if (fragment.activity is MainActivityI) {

                    (fragment.activity as MainActivityI).hideTabs()

                }
            }
            else -> {

                fragment.apply {

                    useMainActivityReward = false

                    rewardType = 0

                    mPresenter.onShowTokenAwardAnimationClick()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // The log line is written on every call, but a null intent is then dropped with no
            // activity started and no error.
            if (intent == null) return
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
