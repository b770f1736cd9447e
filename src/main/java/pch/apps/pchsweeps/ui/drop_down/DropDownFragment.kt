/*
 * Provides a base fragment for a drop-down panel: subclasses supply the content, presenter, scroll
 * setting and in and out animators, while this class inflates the shared layout, wires the scroll
 * view's touch handling and sound loading, and runs the open and close animations. Lifecycle order
 * matters: onAttach sets the host listener, createContentView creates the binding,
 * onActivityCreated creates and initialises the presenter, and onDestroyView cancels animations
 * and clears the binding. onOpened and onClosed cancel the previous animator, start the subclass's
 * one and report its start and end to the host listener. showLoading waits through several layout
 * passes before scrolling and finally calls the presenter's onDataReady.
 */
package pch.apps.pchsweeps.ui.drop_down

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import dropdown2.DropDownAnimatorListener
import dropdown2.DropDownTouchListener
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.ObservableScrollView
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.databinding.FragmentDropDownBinding
import pch.apps.pchsweeps.mvp.presenter.drop_down.DropDownPresenter
import pch.apps.pchsweeps.mvp.view.drop_down.DropDownView
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import timber.log.Timber

abstract class DropDownFragment<T : DropDownView> : BaseFragment<T, FragmentInjectorComponent>(), DropDownView, DropDown {
    @Inject
    lateinit var mSoundPlayer: SoundPlayer

    /**
     * Set only in onActivityCreated, so close and the loading sequence throw if they run before
     * it.
     */
    private var presenter: DropDownPresenter<*>? = null
    /**
     * Non-null only between createContentView and onDestroyView; most accesses use safe calls so
     * late callbacks do nothing once the view is gone.
     */
    var binding: FragmentDropDownBinding? = null
    /**
     * Holds the open or close animator created most recently, so a new open or close can cancel it
     * first.
     */
    private var inProgressAnimator: Animator? = null
    /**
     * Stored here so stopAnimations can cancel the scroll started by createScrollAnimator.
     */
    private var scrollAnimator: ValueAnimator? = null
    var modalListener: DropDownModalListener? = null
    /**
     * Passed to onAnimationFinished only when the opening animation ends; the closing path reports
     * null instead.
     */
    protected var modalName: String? = null

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with attachToRoot false, and the subclass fills contentFrame before the root is
        // returned.
        binding = FragmentDropDownBinding.inflate(inflater, container, false)

        setupContent(inflater, binding!!.contentFrame)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Animations are cancelled while the binding still exists, before it is cleared.
        cancelRunningAnimations()

        // The touch listener was built with this fragment, so it is detached along with the view.
        binding?.observableScrollView?.setOnTouchListener(null)
        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mSoundPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mSoundPlayer.resume()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Releases the same sound ids that onActivityCreated loads.
        mSoundPlayer.unloadSounds(CalvaRaBarView.getSoundIds())
    }

    final override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.getFragmentInjector()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = createPresenter()
        // The presenter is created and initialised before the touch listener and sounds are set
        // up.
        presenter!!.init()

        val scrollEnabled = isScrollEnabled()

        binding?.observableScrollView?.setOnTouchListener(DropDownTouchListener(scrollEnabled, this))
        binding?.observableScrollView?.isVerticalScrollBarEnabled = scrollEnabled
        binding?.observableScrollView?.isHorizontalScrollBarEnabled = scrollEnabled
        binding?.observableScrollView?.setWillNotDraw(false)

        // The counter counts every load callback, cached or not, and hands the player to the bar
        // only when the count equals the number of ids, for example the third callback for three
        // ids.
        mSoundPlayer.loadSounds(CalvaRaBarView.getSoundIds(), object : SoundPlayer.SoundPreloadListener {
            private var soundLoadCount = 0

            override fun onSoundLoaded(resourceId: Int, fromCache: Boolean) {
                soundLoadCount++
                if (soundLoadCount == CalvaRaBarView.getSoundIds().size) {
                    binding?.calvaRaBar?.setSoundPlayer(mSoundPlayer)
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement DropDownModalListener.
        modalListener = context as DropDownModalListener
    }

    final override fun onOpened() {
        // The previous animator is cancelled before being replaced. createInAnimator must return
        // non-null, or the next line throws.
        stopAnimations(true)
        inProgressAnimator = createInAnimator()
        inProgressAnimator!!.addListener(object : AnimListener() {
            override fun onAnimationStart(animation: Animator) {
                if (modalListener != null) {
                    // Opening reports false here; onClosed reports true for the same argument.
                    modalListener!!.onAnimationStarted(tag, false)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (modalListener != null) {
                    modalListener!!.onAnimationFinished(tag, modalName, false, false)
                }
            }
        })
        inProgressAnimator!!.start()
    }

    final override fun onClosed() {
        stopAnimations(true)
        inProgressAnimator = createOutAnimator()
        inProgressAnimator!!.addListener(object : AnimListener() {
            override fun onAnimationStart(animation: Animator) {
                if (modalListener != null) {
                    modalListener!!.onAnimationStarted(tag, true)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (modalListener != null) {
                    modalListener!!.onAnimationFinished(tag, null, true, false)
                }
            }
        })
        inProgressAnimator!!.start()
    }

    final override fun setCloseable(closeable: Boolean) {
        // When closeable, the subclass handles it; otherwise the scroll view is detached from its
        // ABOVE anchor and given a fixed bottom margin.
        if (closeable) {
            onShown()
        } else {
            binding?.let { currentBinding ->
                val layoutParams = currentBinding.observableScrollView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ABOVE)
                layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.drop_down_scroll_bottom_margin)
                // Reassigning the params triggers a new layout with the changed rule and margin.
                currentBinding.observableScrollView.layoutParams = layoutParams

                onVisibilityChanged(false, null)
            }
        }
    }

    final override fun showLoading() {
        // The divider is set to the full screen height so the content can be scrolled fully out of
        // view.
        val height = requireContext().resources.displayMetrics.heightPixels

        binding?.calvaRaBar?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                        oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Wait until the scroll view, main container and divider are laid out at full height
                val scrollViewHeight = binding?.observableScrollView?.height ?: 0
                // True only once the scroll view has a height and contentFrame has grown to
                // exactly that height.
                val calvaRaFull = scrollViewHeight > 0 && binding?.contentFrame?.height == scrollViewHeight
                val dividerMatches = binding?.dividerView?.height == height
                if (calvaRaFull && dividerMatches) {
                    // Removed before scrolling so the setup below runs only once.
                    binding?.calvaRaBar?.removeOnLayoutChangeListener(this)

                    binding?.observableScrollView?.scrollListeners?.add(object : ObservableScrollView.OnScrollChangeListener {
                        override fun onScroll(scrollView: View) {
                            // Once scrolled past the main container, reveal the scroll view and
                            // refresh the presenter after the next layout pass of the bar
                            val scrollY = binding?.observableScrollView?.scrollY ?: 0
                            val dropDownHeight = binding?.contentFrame?.height ?: 0
                            if (scrollY >= dropDownHeight) {
                                binding?.observableScrollView?.scrollListeners?.remove(this)
                                binding?.observableScrollView?.visibility = View.VISIBLE

                                binding?.calvaRaBar?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                                                oldTop: Int, oldRight: Int, oldBottom: Int) {
                                        binding?.calvaRaBar?.removeOnLayoutChangeListener(this)
                                        // Throws if no presenter was created in onActivityCreated.
                                        presenter!!.onDataReady()
                                    }
                                })
                                // Forces the layout pass that fires the one-shot listener above.
                                binding?.calvaRaBar?.invalidate()
                                binding?.calvaRaBar?.requestLayout()
                            }
                        }
                    })

                    // Starts the scroll by the bottom panel's height; the scroll listener then
                    // waits until scrollY reaches contentFrame's height.
                    binding?.observableScrollView?.scrollTo(0, binding?.bottomPanel?.height ?: 0)
                } else {
                    if (scrollViewHeight > 0 && !calvaRaFull) {
                        // Match the main container to the scroll view height
                        binding?.contentFrame?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollViewHeight)
                    }
                }
            }
        })

        // Runs after the listener is registered, so the layout this change causes is the first one
        // the listener sees.
        binding?.dividerView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    final override fun close() {
        presenter!!.hide()
    }

    /**
     * Makes cancel and repeat no-ops so the open and close listeners only implement start and end.
     */
    abstract inner class AnimListener : Animator.AnimatorListener {
        final override fun onAnimationCancel(animation: Animator) {}

        final override fun onAnimationRepeat(animation: Animator) {}
    }

    abstract fun setupContent(inflater: LayoutInflater, container: FrameLayout)

    abstract fun createPresenter(): DropDownPresenter<*>

    abstract fun onShown()

    abstract fun onVisibilityChanged(shownCompletely: Boolean, animation: Animator?)

    abstract fun isScrollEnabled(): Boolean

    protected open fun cancelRunningAnimations() {
        // Listeners are removed only while the animator is running; a finished one stays assigned,
        // but any scroll animator is still cancelled.
        stopAnimations(if (inProgressAnimator == null) false else inProgressAnimator!!.isRunning)
    }

    protected fun stopAnimations(removeListeners: Boolean) {
        // With removeListeners false, inProgressAnimator is left as is and only scrollAnimator is
        // cancelled.
        if (inProgressAnimator != null && removeListeners) {
            if (inProgressAnimator is AnimatorSet) {
                val childAnimations = (inProgressAnimator as AnimatorSet).childAnimations
                if (childAnimations != null) {
                    Timber.d("mInProgressAnim onPause has %s children animations", childAnimations.size)
                    for (childAnimation in childAnimations) {
                        // Child listeners are removed before cancel, since cancel also delivers
                        // onAnimationEnd, which would otherwise run their end callbacks.
                        childAnimation.removeAllListeners()
                        childAnimation.cancel()
                    }
                }
            }
            // Removing the set's own listeners first stops cancel from reporting
            // onAnimationFinished to the host.
            inProgressAnimator!!.removeAllListeners()
            inProgressAnimator!!.cancel()
            inProgressAnimator = null
        }
        if (scrollAnimator != null) {
            scrollAnimator!!.removeAllUpdateListeners()
            scrollAnimator!!.cancel()
            scrollAnimator = null
        }
    }

    protected fun createColorAnimator(duration: Long, fromLightToDark: Boolean): ValueAnimator {
        val animator = ValueAnimator()
        val darkColor = ContextCompat.getColor(requireContext(), R.color.backdrop_dark)
        val lightColor = ContextCompat.getColor(requireContext(), R.color.backdrop_light)
        // fromLightToDark true animates from backdrop_light to backdrop_dark; false animates the
        // reverse.
        animator.setIntValues(if (fromLightToDark) lightColor else darkColor, if (!fromLightToDark) lightColor else darkColor)
        animator.setEvaluator(ArgbEvaluator())
        animator.addUpdateListener(DropDownAnimatorListener(this, 0))
        animator.duration = duration
        animator.startDelay = 0L
        return animator
    }

    // Scrolls to the top, or to one and a half times the main container height
    protected fun createScrollAnimator(duration: Long, animateUp: Boolean): ValueAnimator {
        // Zero is MeasureSpec.UNSPECIFIED, so contentFrame reports its natural height rather than
        // its laid-out one.
        binding?.contentFrame?.measure(0, 0)
        val scrollY = binding?.observableScrollView?.scrollY ?: 0
        // For a measured height of 401 the target is 601.5f, truncated to 601 by toInt.
        val target: Number = if (animateUp) 0 else (binding?.contentFrame?.measuredHeight ?: 0) * 1.5f
        // Replaces the field, so stopAnimations cancels only the animator created most recently.
        scrollAnimator = ValueAnimator.ofInt(scrollY, target.toInt())
        val animator = scrollAnimator!!
        animator.addUpdateListener(DropDownAnimatorListener(this, 1))
        animator.duration = duration
        animator.startDelay = 0L
        animator.interpolator = LinearInterpolator()
        return animator
    }

    /**
     * Used by onOpened and onClosed, which dereference the result without a null check.
     */
    abstract fun createInAnimator(): Animator?

    abstract fun createOutAnimator(): Animator?

    companion object {
        @JvmField
        val ZERO = 0
    }
}
