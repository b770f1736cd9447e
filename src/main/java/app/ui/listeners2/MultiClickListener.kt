/*
 * Routes clicks from several screens through one View.OnClickListener. The integer code picks the
 * handler and fixes the types that listener and dashboardCallbacks are cast to. The cases cover a
 * required-information form submit, a VideoView tap, a URL action, offer and app wall taps, a
 * dashboard chest, hamburger menu items and a VIP popup info dialog. Two of them go straight to
 * outside functions. A code paired with arguments of the wrong types throws ClassCastException at
 * click time.
 */
package app.ui.listeners2

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.core.view.inputmethod.a_2
import com.draratix.android.R
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.activity.b0_2
import com.draratix.android.sdk.api.data.h
import com.draratix.android.sdk.api.data.k
import com.draratix.android.sdk.api.data.o
import com.draratix.android.sdk.api.data.p
import com.draratix.android.sdk.utility.DraraTixLog
import com.ironsource.sdk.k.e_2
import com.sourcepoint.cmplibrary.core.layout.model.ActionButton
import com.sourcepoint.cmplibrary.core.layout.model.a
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuItem
import pch.apps.pchsweeps.ui.app_wall_v2.AppsAdapter
import pch.apps.pchsweeps.ui.appwall.AppWallAdapter
import pch.apps.pchsweeps.ui.appwall.AppWallFragment
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChest
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenuAdapter
import pch.apps.pchsweeps.ui.modal.PopupVipGatedExperience

class MultiClickListener(val ownerListener: Int, val listener: Any?, val dashboardCallbacks: Any?): View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 8 map to fixed actions, and every other value, negatives included, falls
        // through to the VIP popup case.
        when(ownerListener) {
            0 -> {
                // Code 0 submits the form; dashboardCallbacks holds the requirements in the order
                // they are checked.
                clickBlock(v, listener as DraraTixRequiredInformationActivity, dashboardCallbacks as List<o>)
            }
            1 -> {
                seekOffset(listener as DraraTixVastViewController, dashboardCallbacks as VideoView)
            }
            2 -> {
                overrideUrl(listener as DraraTixVastViewController, dashboardCallbacks as String)
            }
            3 -> {
                e_2.b(listener as e_2, dashboardCallbacks as e_2.b, v)
            }
            4 -> {
                a(listener as Function1<ActionButton, Unit>, dashboardCallbacks as ActionButton, v)
            }
            5 -> {
                postponeOfferClick(listener as AppsAdapter.AppHolder, dashboardCallbacks as AppOffer)
            }
            6 -> {
                val appWallOffer = dashboardCallbacks as AppWallOffer
                val adapter = listener as AppWallAdapter
                showOffer(adapter, appWallOffer)
            }
            7 -> {
                val dashboardChest = listener as DashboardChest
                openChest(dashboardChest, dashboardCallbacks as Function0<*>)
            }
            8 -> {
                val menuItem = dashboardCallbacks as MenuItem
                val hamburgerMenuAdapter = listener as HamburgerMenuAdapter
                onMenuItemClicked(hamburgerMenuAdapter, menuItem)
            }
            else -> {
                showMoreExperiences(listener as PopupVipGatedExperience, dashboardCallbacks as TextView)
            }
        }
    }

    /**
     * Collects one answer per requirement, keyed by the requirement's name, and stops at the first
     * missing or invalid one. Only when all pass and no submit is already under way does it launch
     * the submission and finish the activity; otherwise it shows a toast just below the clicked
     * view.
     */
    private fun clickBlock(v: View, listener: DraraTixRequiredInformationActivity, dashboardCallbacks: List<o>) {
        val editTextToReturn = HashMap<String, String>()
        var allRequirementsSatisifed = true
        // Each input view is found by using the requirement object itself as the view tag, so the
        // form must have tagged its views with these same objects.
        for(requiredInformation in dashboardCallbacks) {
            var fieldValueToReturn: String? = null
            // For h the value is the text of the tagged EditText.
            if(requiredInformation is h){
                val requiredEditText = listener.c.findViewWithTag<EditText>(requiredInformation)
                fieldValueToReturn = requiredEditText.text.toString()
            } else if(requiredInformation is p){
                val radioGroup: RadioGroup = listener.c.findViewWithTag<RadioGroup>(requiredInformation)
                val numberOfButtons = radioGroup.childCount
                // The first checked button wins and its tag string becomes the value; with none
                // checked the value stays null, so the requirement counts as missing.
                for(i in 0 until numberOfButtons) {
                    val radioButton: RadioButton = radioGroup.getChildAt(i) as RadioButton
                    if (radioButton.isChecked){
                        fieldValueToReturn = radioButton.tag as String
                        break
                    }
                }
            } else if (requiredInformation is k){
                // For k the text is read from the EditText inside the tagged container, not from
                // the container itself.
                val dateContainer: LinearLayout = listener.c.findViewWithTag<LinearLayout>(requiredInformation)
                val dateEditText = dateContainer.findViewById<EditText>(R.id.draratix_editText)!!
                fieldValueToReturn = dateEditText.text.toString()
            } else {
                // An unsupported type leaves the value null, so it also ends the loop as a missing
                // requirement.
                DraraTixLog.e("Requirement type not supported")
            }

            // Null and empty text both count as not entered.
            if (!fieldValueToReturn.isNullOrEmpty()) {
                if(requiredInformation is h || requiredInformation is p){
                    editTextToReturn[requiredInformation.name] = fieldValueToReturn
                } else if (requiredInformation is k){
                    val editTextContainer = listener.c.findViewWithTag<LinearLayout>(requiredInformation)
                    val errorView = editTextContainer.findViewById<TextView>(R.id.draratix_errorView)!!
                    var errorOccurred = false

                    // For k the text must parse as an Int between c and d inclusive; with c 1 and
                    // d 10, "0", "11" and "abc" all fail, while "10" passes. An out-of-range value
                    // is thrown as NumberFormatException so it takes the same path as a parse
                    // failure and shows e in the error view.
                    try {
                        val newEnteredValue = fieldValueToReturn.toInt()
                        if (newEnteredValue < requiredInformation.c || newEnteredValue > requiredInformation.d) {
                            throw NumberFormatException("RequiredInformation not entered: " + requiredInformation.name)
                        }
                    } catch (e: NumberFormatException) {
                        errorOccurred = true
                        DraraTixLog.v(e.localizedMessage)
                        errorView.text = requiredInformation.e
                        errorView.visibility = View.VISIBLE
                    }

                    // One failed check stops the loop, so any later fields are not validated or
                    // marked on this tap.
                    if (!errorOccurred) {
                        editTextToReturn[requiredInformation.name] = fieldValueToReturn
                    } else {
                        allRequirementsSatisifed = false
                        break
                    }
                }
            } else {
                DraraTixLog.v("RequiredInformation not entered: " + requiredInformation.name)
                allRequirementsSatisifed = false
                break
            }
        }

        // n is set before launching, so a second tap cannot submit twice and gets the please-wait
        // toast instead.
        if(allRequirementsSatisifed && !listener.n) {
            listener.n = true
            val requiredInfoController = listener.k
            // The collected map and k go into b0_2, which runs as the coroutine body on k;
            // finish() follows at once, because launch does not wait for the body.
            requiredInfoController.launch(block = b0_2(editTextToReturn, requiredInfoController, null) as suspend CoroutineScope.() -> Unit)
            listener.finish()
        } else {
            // The toast is pinned just below the clicked view: with top 400 and height 120 the y
            // offset is 520.
            val yOffset = v.top + v.height
            val stringId = if(listener.n){
                R.string.draratix_MSG_PLEASE_WAIT
            } else {
                R.string.draratix_MSG_PLEASE_FILL_IN_ALL_FIELDS
            }
            val toast = Toast.makeText(
                listener.applicationContext, listener.resources.getString(stringId), Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, yOffset)
            toast.show()
        }
    }

    /**
     * Acts only while l0 is false. While the VideoView plays, each tap flips Q() between visible
     * and invisible and copies the same state to Z when Z is not null; when it is not playing, the
     * tap calls W() instead.
     */
    private fun seekOffset(listener: DraraTixVastViewController, ownerListener: VideoView) {
        if(!listener.l0 && ownerListener.isPlaying) {
            listener.m_3.runningOnMainThread()
            val visibility: Int
            val cVar = if (listener.Q().visibility == View.INVISIBLE) {
                listener.Q().visibility = View.VISIBLE
                visibility = View.VISIBLE
                listener.Z
            } else {
                listener.Q().visibility = View.INVISIBLE
                visibility = View.INVISIBLE
                listener.Z
            }
            // Both branches pick Z, so a null Z only skips the mirror step, after Q() has already
            // been toggled.
            if (cVar == null) return
            cVar.visibility = visibility
        } else if (!listener.l0 && !ownerListener.isPlaying) {
            listener.W()
        }
    }

    /**
     * When l0 is false, starts three coroutines on the controller, and only the first is given the
     * URL. Each launch returns without waiting for its body.
     */
    private fun overrideUrl(dashboardCallbacks: DraraTixVastViewController, ownerListener: String) {
        if(!dashboardCallbacks.l0) {
            dashboardCallbacks.launch(block = DraraTixBaseViewController.r(dashboardCallbacks, ownerListener, null))

            dashboardCallbacks.launch(block = DraraTixVastViewController.r(
                dashboardCallbacks, null
            ))
            dashboardCallbacks.launch(block = DraraTixVastViewController.s(
                dashboardCallbacks, null
            ))
        }
    }

    private fun postponeOfferClick(listener: AppsAdapter.AppHolder, dashboardCallbacks: AppOffer) {
        // Only the offer id is passed on, not the offer itself.
        listener.onTapAppListener.invoke(dashboardCallbacks.offerId)
    }

    private fun showOffer(listener: AppWallAdapter, ownerListener: AppWallOffer) {
        // The presenter is reached through the adapter's click listener, which must be an a_2
        // whose action is the AppWallFragment.
        val id = ownerListener.id
        ((listener.clickListener as a_2).action as AppWallFragment).presenter.showOffer(id)
    }

    private fun openChest(listener: DashboardChest, dashboardCallbacks: Function0<*>) {
        // Taps while the chest is locked or still animating are dropped without calling the
        // callback.
        if(!listener.locked && !listener.animating) {
            dashboardCallbacks.invoke()
        }
    }

    private fun onMenuItemClicked(listener: HamburgerMenuAdapter, ownerListener: MenuItem) {
        val id = ownerListener.getId()
        // The id -1 is the sound toggle, and every id other than -1 and -2 goes to the item
        // listener. Either listener may be null, and then the tap is ignored.
        when (id) {
            // this entry has no click action
            -2 -> {}
            -1 -> listener.soundToggleListener?.onSoundToggle()
            else -> listener.itemClickListener?.onItemClick(id)
        }
    }

    private fun showMoreExperiences(listener: PopupVipGatedExperience, dashboardCallbacks: TextView) {
        // The dialog is built once from infoUrl and the TextView's context, then kept on the popup
        // and shown again on later taps.
        if (listener.webViewDialog == null) {
            listener.webViewDialog =
                GenericWebViewDialog(
                    dashboardCallbacks.context,
                    listener.infoUrl,
                    null,
                    0.9f,
                    0.9f)
        }

        listener.webViewDialog?.show()
    }
}
