package dropdown2

import android.animation.ValueAnimator
import pch.apps.pchsweeps.ui.drop_down.DropDownFragment

// Mode 0 animates the bar's background colour, any other mode scrolls the drop-down.
class DropDownAnimatorListener(val fragment: DropDownFragment<*>, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            // animatedValue is cast to Int, so the animator must produce Ints, such as an ARGB
            // colour for mode 0 or a pixel offset otherwise.
            0 ->{fragment.binding?.calvaRaBar?.setBackgroundColor(animation.animatedValue as Int)}
            else ->{fragment.binding?.observableScrollView?.scrollTo(0, animation.animatedValue as Int)}
        }
    }
}
