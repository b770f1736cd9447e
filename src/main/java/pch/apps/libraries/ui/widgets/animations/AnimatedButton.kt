package pch.apps.libraries.ui.widgets.animations

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton
import pch.apps.libraries.ui.R

/**
 * A button with animation on click event
 * If typeface is set, typeface is apply to button
 */
class AnimatedButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    // Animation played when button is pressed (onTouch event down)
    private var pressAnimation: Animation

    // Animation played when button is released (onTouch event up or cancel)
    private var releaseAnimation: Animation
    /**
     * The view starts at originalScaleFactor, but both animations scale relative to that current
     * scale, so with the defaults a press grows it to 0.8 × 1.2 = 0.96 on screen.
     */
    init {
        // default attributes
        var typefaceName: String? = null
        var originalScaleFactor = 0.8f
        var pressScaleFactor = 1.2f

        // attrs is non-null in this constructor, so the block always runs and the defaults above
        // apply only when an attribute is absent.
        attrs?.run {
            // read attributes for UITypefaced text view
            val typedArray = context.obtainStyledAttributes(this, R.styleable.UITypefacedTextView, 0, 0)

            // read attributes for Animated button
            val animButtonTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedButton, 0, 0)

            try {
                typefaceName = typedArray.getString(R.styleable.UITypefacedTextView_typeface_name)
                originalScaleFactor = animButtonTypedArray.getFloat(R.styleable.AnimatedButton_originalScaleFactor, originalScaleFactor)
                pressScaleFactor = animButtonTypedArray.getFloat(R.styleable.AnimatedButton_pressScaleFactor, pressScaleFactor)
            } finally {
                // Both typed arrays are recycled in finally so a failing read still returns them
                // to the pool.
                typedArray.recycle()
                animButtonTypedArray.recycle()
            }
        }
        // A null or empty name leaves the theme's typeface in place.
        setTypefaceName(typefaceName)

        scaleX = originalScaleFactor
        scaleY = originalScaleFactor

        // Both animations are built from the same pressScaleFactor so the release starts at the
        // size the press ended on.
        pressAnimation = AnimationFactory.createAnticipateScaleAnimation(pressScaleFactor)
        releaseAnimation = AnimationFactory.createBounceScaleAnimation(this, pressScaleFactor)
    }

    /**
     * Applies typeface on UI control
     * @param typefaceName is the asset name of new typeface
     */
    fun setTypefaceName(typefaceName: String?) {
        // Typeface.createFromAsset throws if the asset does not exist, so the name must match a
        // file in assets.
        if (!TextUtils.isEmpty(typefaceName)) {
            typeface = Typeface.createFromAsset(context.assets, typefaceName)
        }
    }

    /**
     * Detects if button is pressed or release and starts press or release animation
     * @param event is the touched event received
     * @return true if this event was provided
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled buttons skip the animations but still pass the event to the superclass, so
        // click handling is unchanged.
        if (isEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startAnimation(pressAnimation)
                // CANCEL also plays the release so a drag out of the button does not leave it held
                // at the pressed scale.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startAnimation(releaseAnimation)
            }
        }
        // The superclass result is returned so click and long-click handling stay intact.
        return super.onTouchEvent(event)
    }

    /**
     * Replaces the animation played when button is pressed
     * @param press is the new press animation
     */
    fun setPressAnimation(press: Animation) {
        pressAnimation = press
    }

    /**
     * Replaces the animation played when button is released
     * @param release is the new release animation
     */
    fun setReleaseAnimation(release: Animation) {
        releaseAnimation = release
    }
}
