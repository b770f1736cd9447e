/*
 * Sizes and places the drop-down's spacer view, the controller's fakeBottomView, to match its
 * scroll view each time the observed view is laid out, and hides the drop-down once the spacer
 * fits. The mode picks the check: 0 compares heights, and any other value checks that the spacer
 * is the container's last child.
 */
package dropdown

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.drop_down.DropDownController

class DropDownLayoutListener(
    private val controller: DropDownController,
    private val mode: Int)
    : View.OnLayoutChangeListener{

    // always false for listeners built through this constructor
    private val keepState: Boolean = false

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(mode){
            0 -> {
                controller.apply {
                    // Equal heights mean the spacer already spans one scroll-view height. For
                    // example, a scroll view of 800 and a spacer of 0 gives false, so the spacer
                    // is set to 800. Setting layout params requests a new layout, so a later pass
                    // finds the heights equal and takes the hide branch.
                    isAttached = fakeBottomView.height == scrollView.height
                    if(!isAttached){
                        isHidden = false
                        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollView.height)
                        fakeBottomView.layoutParams = lp
                    }else{
                        if(!isHidden) hide(keepState)
                    }
                }
            }
            else -> {
                controller.apply {
                    // the fake bottom view is expected to be the last child of the container
                    isLaidOut = mainContainer.getChildAt(mainContainer.childCount - 1) == fakeBottomView
                    // A failed check first clears isHidden, so the next pass that finds the spacer
                    // in place calls hide again.
                    if(!isLaidOut){
                        isHidden = false
                        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollView.height)
                        // The spacer is detached before being re-added because addView throws on a
                        // view that still has a parent; addView without an index appends it, which
                        // is what the last-child check tests.
                        if(mainContainer.findViewById<View>(R.id.drop_down_fake_bottom_view) != null){
                            mainContainer.removeView(fakeBottomView)
                        }
                        mainContainer.addView(fakeBottomView, lp)
                    }else{
                        if(!isHidden) hide(keepState)
                    }
                }

            }
        }

    }
}
