/*
 * Routes touch events by kind to one of four targets. It can close an interstitial activity,
 * delegate to an ad view helper, report a drop-down's manual scroll on release, or feed a fade
 * scroll view. The returned Boolean tells Android whether the touch was consumed.
 */
package ui.touch

import android.view.MotionEvent
import android.view.View
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.pchsweeps.ui.drop_down.vip.FadeScrollView

class OnTouchDispatcher : View.OnTouchListener {
    val target: Any
    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Any touch-down closes the interstitial
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val activity = target as ApsInterstitialActivity
                    activity.finish()
                    return true
                }
                return false
            }

            // The result comes straight from the static helper on the ad view.
            1 -> return ApsAdViewImpl.f(this.target as ApsAdViewImpl, view, event)
            2 -> {
                val controller = target as DropDownController
                if (controller.manualScrollListener != null) {
                    // Only ACTION_UP reports the scroll; other actions pass through while a
                    // listener exists.
                    if (event.action != MotionEvent.ACTION_UP) {
                        return false
                    }
                    // The scroll range is the container height minus the fake bottom view; for
                    // example, 1000 and 200 give 800, so a scrollY of 400 reports 0.5.
                    val maxSuggestValue =
                        (controller.mainContainer.height - controller.fakeBottomView.height).toFloat()
                    val manualScrollValue: Float =
                        controller.scrollView.getScrollY().toFloat() / maxSuggestValue
                    // When the listener returns true, the scroll view animates back to the top.
                    if (controller.manualScrollListener!!.onManualScroll(manualScrollValue)) {
                        controller.scrollView.smoothScrollTo(0, 0)
                    }
                    // The release is also reported as a click so the view's click handling runs.
                    view.performClick()
                }
                // Without a manual scroll listener, every event is consumed and nothing is
                // reported.
                return true
            }

            else -> {
                val fadeScrollView = target as FadeScrollView
                // Stops parents from taking over the gesture, so the scroll view receives the full
                // touch stream.
                fadeScrollView.getParent().requestDisallowInterceptTouchEvent(true)
                // Events go straight to the inner scroll view and are always consumed.
                fadeScrollView.binding.scrollView.onTouchEvent(event)
                return true
            }
        }
    }
}
