/*
 * Base class for the bottom slider pages. Its init has the subclass inflate its content, then
 * finds the play button, scroller and scroll content, and finally asks the subclass to set up its
 * list adapter. Both abstract calls run before any subclass initializer. Play clicks go to
 * whichever PlayButtonInterface was set last, and the scale methods fit the scroll content to the
 * scroller.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.ScrollView
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.R

abstract class BottomSliderContentView(context: Context) : RelativeLayout(context) {
    lateinit var scroller: ScrollView
        protected set
    lateinit var scrollerContent: RelativeLayout
        protected set
    lateinit var btnPlay: AnimatedButton
        private set
    private var playButtonListener: PlayButtonInterface? = null

    init {
        inflateContent(getContext(), this)
        // The inflated layout must contain button_play, scroller and slides_scroller_content, or
        // the non-null assertions throw here.
        btnPlay = findViewById<AnimatedButton>(R.id.button_play)!!
        btnPlay.setOnClickListener {
            playButtonListener?.onPlayClicked()
        }
        scroller = findViewById<ScrollView>(R.id.scroller)!!
        scrollerContent = findViewById<RelativeLayout>(R.id.slides_scroller_content)!!
        // A top pivot keeps the content's top edge fixed while scaling, with horizontal scaling
        // centered at half the screen width.
        scrollerContent.pivotY = 0f
        scrollerContent.pivotX = (Utility.getScreenWidth(context) / 2).toFloat()
        setupRecyclerAdapter()
    }

    protected abstract fun inflateContent(context: Context, root: BottomSliderContentView)

    fun setButtonInterface(playButtonInterface: PlayButtonInterface) {
        playButtonListener = playButtonInterface
    }

    fun setupPlayButton(isUserNew: Boolean) {
        val textSize: Float
        val stringRes: Int
        if (isUserNew) {
            textSize = btnPlay.context.resources.getDimensionPixelSize(R.dimen.font_20).toFloat()
            stringRes = R.string.bottom_slider_play_button_new
        } else {
            textSize = btnPlay.context.resources.getDimensionPixelSize(R.dimen.font_28).toFloat()
            stringRes = R.string.bottom_slider_play_button
        }
        // Pixel units are used because getDimensionPixelSize has already converted the dimension.
        btnPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        btnPlay.setText(stringRes)
    }

    fun getTargetScale(): Float {
        val contentHeight = 1.1f * scrollerContent.height
        // Dividing by 110% of the content height leaves spare room. For example, a scroller of 500
        // and content of 1000 give 500 / 1100 ≈ 0.45. An unmeasured content height of 0 returns 1
        // instead of dividing by zero.
        return if (contentHeight == 0f)
            1f
        else
            scroller.height / contentHeight
    }

    fun setTargetScale(value: Float) {
        scrollerContent.scaleX = value
        scrollerContent.scaleY = value
    }

    abstract fun setActive(active: Boolean)

    abstract fun setupRecyclerAdapter()
}
