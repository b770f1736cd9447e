/*
 * Shows a drop-down panel with the guest's token count. It slides itself open and closed through a
 * DropDownController and reports those animations to the hosting context. The controller is
 * created in onCreate and wired to the scroll view and its listeners in onActivityCreated. Each
 * layout change starts a 600 ms opening animation. onResume asks the injected presenter for
 * tokens, and the presenter answers through showTokenStatus or the dialog methods. close() cancels
 * any opening and runs a closing animation shortened by how far the user has already scrolled.
 */
package pch.apps.pchsweeps.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dropdown2.GuestTokensClickListener

import javax.inject.Inject

import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.databinding.DropDownGuestTokensFragmentBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.GuestTokenStatusDropDownPresenter
import pch.apps.pchsweeps.mvp.view.drop_down.GuestTokenStatusDropDownView
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption

import timber.log.Timber

import kotlin.math.roundToLong

class GuestTokensDropDownFragment: BaseFragment<GuestTokenStatusDropDownView, FragmentInjectorComponent>(), DropDown, GuestTokenStatusDropDownView {

    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null
    /**
     * Set only by a manual scroll past 0.5, so it stays 0 or is above 0.5; close() uses it to
     * shorten the closing animation.
     */
    private var scrollProgress = 0f
    /**
     * Set by close() and never reset; from then on manual scrolls are neither recorded nor
     * reported, and onManualScroll returns false.
     */
    private var closing = false

    @Inject
    lateinit var guestTokenDropDownPresenter: GuestTokenStatusDropDownPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Non-null only from createContentView until onDestroyView, so every binding!! here needs a
     * live view.
     */
    private var binding: DropDownGuestTokensFragmentBinding? = null

    private var dropDownController: DropDownController? = null
    /**
     * Holds the hosting context when it implements DropDownModalListener, set in onAttach and
     * cleared in onDestroy; while null, animation events go unreported.
     */
    var modalListener: DropDownModalListener? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent{
        return activityComponent.getFragmentInjector()
    }


    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectGuestTokensDropDownFragment(this)
    }

    override fun getPresenter(): Presenter<GuestTokenStatusDropDownView> {
        return guestTokenDropDownPresenter
    }

    override fun getMvpView(): GuestTokenStatusDropDownView {
        return this
    }

    /**
     * Presenter callback that writes the count, formatted by StringUtils, into the title; because
     * of binding!!, it throws if called when no view exists.
     */
    override fun showTokenStatus(prineZo: Long) {
        binding!!.titleText.text = StringUtils.formatNumber(prineZo)
    }

    override fun showErrorDialog(message: Int) {
        fragmentError(resourceHandler, message)?.popup?.let {
            it.show()
        }
    }

    override fun showActionDialog(message: Int, optionLabel: String, callback: () -> Unit) {
        fragmentErrorWithOption(resourceHandler, message, optionLabel, callback)?.popup?.show()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,): View {
        binding = DropDownGuestTokensFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The controller is already set here because onCreate runs before onActivityCreated.
        dropDownController?.let {
            it.attachScrollView(binding!!.scrollView)
        }

        dropDownController?.manualScrollListener = object : DropDownController.ManualScrollListener {
            override fun onManualScroll(verticalOffset: Float): Boolean {
                if (verticalOffset > 0.5f && !closing) {
                    scrollProgress = verticalOffset
                    // Recording the offset also tells modalListener that the panel is no longer
                    // expanded.
                    modalListener?.onExpandedChanged(false)
                }

                return !closing
            }
        }

        dropDownController?.setLayoutListener(
            object : DropDownController.LayoutListener {
                override fun onLayoutChanged() {
                    // Each layout change builds and starts a fresh opening animator that replaces
                    // the one held in openAnimator; its callbacks pass true to modalListener.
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

        // The primary button gets index 0 and the secondary gets 1.
        binding!!.primaryButton.setOnClickListener(GuestTokensClickListener(this, 0))

        binding!!.secondaryButton.setOnClickListener(GuestTokensClickListener(this, 1))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        modalListener = try {
            // A null context yields null here, while a context of another type throws
            // ClassCastException, which is caught below.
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is requested again each time the fragment returns to
        // the foreground.
        guestTokenDropDownPresenter.getTokens()
    }

    override fun close() {
        closing = true
        // Listeners are removed before cancel, because cancel would otherwise fire onAnimationEnd
        // and report an opening as finished while the panel is closing.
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
        // Listeners are removed before each cancel so that neither animator calls modalListener
        // during teardown.
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()

        modalListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding, so binding!! throws from here until a new view is created.
        binding = null
    }
}
