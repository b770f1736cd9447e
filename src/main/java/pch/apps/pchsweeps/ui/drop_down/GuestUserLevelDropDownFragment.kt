/*
 * Shows a drop-down panel for the guest's user level. It slides open and closed through a
 * DropDownController and reports those animations to the hosting context. The controller is
 * created in onCreate and attached to the scroll view with its listeners in onActivityCreated.
 * Each layout change starts a 600 ms opening animation. close() cancels any opening and runs a
 * closing animation shortened by how far the user has scrolled. The two buttons go to
 * GuestUserLevelClickListener with indexes 0 and 1.
 */
package pch.apps.pchsweeps.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dropdown2.GuestUserLevelClickListener

import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.pchsweeps.databinding.DropDownGuestUserLevelFragmentBinding
import pch.apps.pchsweeps.ui.base.BaseNormalFragment

import timber.log.Timber

import kotlin.math.roundToLong

class GuestUserLevelDropDownFragment : BaseNormalFragment(), DropDown {


    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null
    /**
     * Set only by manual scrolls past 0.5, so it is 0 or above 0.5; close() uses it to shorten the
     * closing animation.
     */
    private var scrollProgress = 0f
    /**
     * Once close() sets it, it stays true, so later manual scrolls are ignored and onManualScroll
     * returns false.
     */
    private var closing: Boolean = false

    /**
     * Exists only between createContentView and onDestroyView, and the binding!! reads depend on
     * that.
     */
    private var binding: DropDownGuestUserLevelFragmentBinding? = null

    private var dropDownController: DropDownController? = null
    /**
     * Holds the hosting context if it implements DropDownModalListener; it is null when the
     * context does not or after onDestroy.
     */
    var modalListener: DropDownModalListener? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DropDownGuestUserLevelFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dropDownController?.let {
            it.attachScrollView(binding!!.scrollView)
        }

        dropDownController?.manualScrollListener = object : DropDownController.ManualScrollListener {
            override fun onManualScroll(verticalOffset: Float): Boolean {
                if (verticalOffset > 0.5f && !closing) {
                    scrollProgress = verticalOffset
                    // Recording the offset also tells modalListener the panel is no longer
                    // expanded.
                    modalListener?.onExpandedChanged(false)
                }

                return !closing
            }
        }

        dropDownController?.setLayoutListener(
            object : DropDownController.LayoutListener {
                override fun onLayoutChanged() {
                    // Replaces openAnimator on every layout change; its callbacks pass true to
                    // modalListener.
                    openAnimator = dropDownController?.createScrollAnimator(600L, true)
                    openAnimator?.addListener(
                        object : SimpleAnimatorListener() {
                            override fun onAnimationStart(animation: Animator) {
                                modalListener?.onAnimationStarted(tag, true)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                modalListener?.onAnimationFinished(tag, null, true, false)
                            }
                        }
                    )
                    openAnimator?.start()
                }
            }
        )

        binding!!.primaryButton.setOnClickListener(GuestUserLevelClickListener(this, 0))

        binding!!.secondaryButton.setOnClickListener(GuestUserLevelClickListener(this, 1))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        modalListener = try {
            // A context that does not implement DropDownModalListener raises ClassCastException,
            // which is logged and leaves the listener null.
            this.context as DropDownModalListener?
        } catch (exception: ClassCastException) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dropDownController = DropDownController(requireContext())
    }

    override fun close() {
        closing = true
        // Removing listeners first keeps cancel from firing onAnimationEnd, which would report an
        // opening as finished.
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        // Closing takes only the part of the animation that the user has not already scrolled
        val duration: Long = ((1 - scrollProgress) * 600L).roundToLong()
        closeAnimator = dropDownController?.createScrollAnimator(duration, false)
        closeAnimator?.addListener(
            object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    modalListener?.onAnimationStarted(tag, false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    modalListener?.onAnimationFinished(tag, null, false, false)
                }
            }
        )
        closeAnimator?.start()
    }

    override fun onDestroy() {
        // Listeners are removed first so that cancelling fires no callbacks into modalListener
        // during destruction.
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()

        modalListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! read after this point throws.
        binding = null
    }
}
