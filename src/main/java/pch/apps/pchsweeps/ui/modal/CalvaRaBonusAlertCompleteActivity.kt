/*
 * Runs a full-screen completion alert as an Activity. onCreate hides the alert views, preloads
 * sounds and starts the bottom bar's bonus animation, and reports to the injected presenter at
 * three points: when every sound has loaded, when the bar's animator is ready, and once right
 * away. showAlert, called through the view interface, builds one AnimatorSet that reveals the
 * views with their sounds, then fades the content out, sets RESULT_OK and finishes. The list from
 * SoundIds is used to load sounds, to tell when loading is done, and to unload them in onDestroy.
 */
package pch.apps.pchsweeps.ui.modal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View

import androidx.core.animation.addListener
import androidx.fragment.app.Fragment

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivityCalvaRaBonusAlertCompleteBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.modal.CalvaRaBonusAlertCompletePresenter
import pch.apps.pchsweeps.mvp.view.View as MvpView
import pch.apps.pchsweeps.mvp.view.modal.DoubleAlertCompleteView
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import pch.apps.pchsweeps.ui.dashboard.tracker.AsyncAnimatorSubscriber
import pch.apps.pchsweeps.ui.ktx.activityError
import pch.apps.pchsweeps.ui.ktx.activityErrorWithOption

/**
 * Acts as its own MVP view, so the presenter calls showAlert and the dialog methods on this
 * instance.
 */
class CalvaRaBonusAlertCompleteActivity : BaseActivity<DoubleAlertCompleteView>(), DoubleAlertCompleteView {

    /**
     * Filled by injectComponent; like the other lateinit fields, reading it before injection
     * throws.
     */
    @Inject
    lateinit var mResourceHandler: ResourceHandler
    @Inject
    lateinit var mPresenter: CalvaRaBonusAlertCompletePresenter
    @Inject
    lateinit var mSoundPlayer: SoundPlayer

    /**
     * Stays null until the bottom bar hands over its animator; if showAlert runs before that, the
     * alert plays without the entries animation.
     */
    var entriesAnimator: Animator? = null
    /**
     * Assigned in onCreate; showAlert and the animation listeners all read it, so they must not
     * run before onCreate.
     */
    lateinit var binding: ActivityCalvaRaBonusAlertCompleteBinding

    override fun getMvpView(): DoubleAlertCompleteView = this

    override fun injectComponent(activityInjectorComponent: ActivityInjectorComponent) {
        // This call is the only code shown that sets the three @Inject fields.
        activityInjectorComponent.injectCalvaRaBonusAlertCompleteActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalvaRaBonusAlertCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Preload sounds and notify the presenter once all of them are loaded.
        requireSoundPlayer().isEnabled = true
        // The listener below counts callbacks against this same list, so the ids loaded here and
        // the ids checked there must match.
        requireSoundPlayer().loadSounds(SoundIds.getSoundIds(),
            object : SoundPlayer.SoundPreloadListener {
                // Counts every callback, whether or not it succeeded, so a failed load still moves
                // toward completion; with the 2 ids here plus N from the bar, the presenter is
                // told on callback 2+N.
                private var loadedCount: Int = 0

                override fun onSoundLoaded(soundId: Int, success: Boolean) {
                    loadedCount++

                    if (loadedCount == SoundIds.getSoundIds().size) {
                        // Runs once, exactly when the count reaches the list size.
                        requirePresenter().onNoThanksClicked()
                    }
                }
            }
        )
        // The bar plays through the same player, so its sounds, which SoundIds includes, are
        // already being preloaded.
        binding.bottomBar.setSoundPlayer(requireSoundPlayer())
        // These views stay hidden until animator start listeners in showAlert make them visible
        // one by one.
        binding.bottomBar.visibility = View.INVISIBLE
        binding.ivStar.visibility = View.INVISIBLE
        binding.congrats.visibility = View.INVISIBLE
        binding.starGroup.visibility = View.INVISIBLE
        binding.cash.visibility = View.INVISIBLE

        // Kick off initialization in the grand prize bar.
        binding.bottomBar.startCalvaRaBonusAnimation(object : AsyncAnimatorSubscriber {
            override fun onAnimatorSetReady(animator: AnimatorSet) {
                // Keep booster entries animation set around so we can run it later.
                entriesAnimator = animator
                // Called each time the bar reports a ready animator, after the field is set, so
                // the presenter can rely on entriesAnimator.
                requirePresenter().onAlertDismissed()
            }
        })
        // Runs synchronously, after both async requests above have been registered.
        requirePresenter().onDoubleClicked()
    }

    override fun createFragment(tag: String, arguments: Bundle?): Fragment? {
        // No fragments.
        return null
    }

    override fun createPresenter(): Presenter<DoubleAlertCompleteView> {
        // Returns the injected presenter instead of making a new one.
        return requirePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unloads the same combined list that onCreate loaded.
        requireSoundPlayer().unloadSounds(SoundIds.getSoundIds())
    }

    override fun showAlert(value: Int?, userName: String) {
        binding.congrats.text = getString(R.string.grand_prize_bonus_congrats, userName)
        // Throws a NullPointerException if value is null.
        binding.cash.text = getString(R.string.grand_prize_bonus_cash, value!!.toString())

        // Super set of animations.
        val set = AnimatorSet()

        // Background color of the grand prize bar.
        val calvaRaBgAnim = binding.bottomBar.getCalvaRaBgAnimation(0L, 900L)

        // Pops in the completion notification, then the star.
        val notificationAnim = AnimatorSet().apply { startDelay = 0L }
        // The keyframes 0.2 to 1.3 to 1 grow past full size, then settle back to it.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.2f, 1.3f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.2f, 1.3f, 1f)
        val totalDuration = 1080L.toFloat()
        // With totalDuration 1080 ms this is 648 ms; checkDuration below is 432 ms, so the star,
        // delayed 648 ms, ends at 1080 ms.
        val scaleDuration = (0.6f * totalDuration).toLong()

        val backgroundScaleXAnim = ObjectAnimator.ofPropertyValuesHolder(binding.notificationBackground, scaleX)
        backgroundScaleXAnim.duration = scaleDuration
        backgroundScaleXAnim.addListener(
            onStart = {
                binding.bottomBar.visibility = View.VISIBLE
                requireSoundPlayer().playSound(R.raw.grand_prize_bonus_alert)
            },
            onEnd = {
                requireSoundPlayer().playSound(R.raw.grand_prize_bonus_complete)
            }
        )
        // A child added with playTogether starts when its set starts and is offset only by its own
        // startDelay.
        notificationAnim.playTogether(backgroundScaleXAnim)

        val backgroundScaleYAnim = ObjectAnimator.ofPropertyValuesHolder(binding.notificationBackground, scaleY)
        backgroundScaleYAnim.duration = scaleDuration
        notificationAnim.playTogether(backgroundScaleYAnim)

        val textScaleXAnim = ObjectAnimator.ofPropertyValuesHolder(binding.notificationText, scaleX)
        textScaleXAnim.duration = scaleDuration
        notificationAnim.playTogether(textScaleXAnim)

        val textScaleYAnim = ObjectAnimator.ofPropertyValuesHolder(binding.notificationText, scaleY)
        textScaleYAnim.duration = scaleDuration
        notificationAnim.playTogether(textScaleYAnim)

        val checkDuration = (totalDuration * 0.4f).toLong()

        val starScaleXAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar, scaleX)
        starScaleXAnim.startDelay = scaleDuration
        starScaleXAnim.duration = checkDuration
        starScaleXAnim.addListener(onStart = {
            binding.ivStar.visibility = View.VISIBLE
        })
        notificationAnim.playTogether(starScaleXAnim)

        val starScaleYAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar, scaleY)
        starScaleYAnim.startDelay = scaleDuration
        starScaleYAnim.duration = checkDuration
        notificationAnim.playTogether(starScaleYAnim)

        // Show the star burst.
        binding.starburst.setUpAnimation(1080L)
        val starBurstAnim = binding.starburst.getBurstAnimation()
        starBurstAnim.startDelay = 360L

        // In pixels: starts 1000 to the right, overshoots to -40, then rests at 0.
        val slideIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 1000f, -40f, 0f)
        val congratsSlideAnim = ObjectAnimator.ofPropertyValuesHolder(binding.congrats, slideIn)
        congratsSlideAnim.duration = 540L
        congratsSlideAnim.startDelay = 360L
        congratsSlideAnim.addListener(onStart = {
            binding.congrats.visibility = View.VISIBLE
        })

        // Show score amount animations in order.
        val starSlideAnim = ObjectAnimator.ofPropertyValuesHolder(binding.starGroup, slideIn)
        starSlideAnim.duration = 360L
        // Starts at 1440 ms, after the congrats slide (360 + 540 = 900 ms) and the star (1080 ms)
        // have ended.
        starSlideAnim.startDelay = 1440L
        starSlideAnim.addListener(onStart = {
            binding.starGroup.visibility = View.VISIBLE
            binding.cash.visibility = View.VISIBLE
        })

        val cashAmountSlideAnim = ObjectAnimator.ofPropertyValuesHolder(binding.cash, slideIn)
        cashAmountSlideAnim.duration = 360L
        cashAmountSlideAnim.startDelay = 1440L

        val contentAnim = AnimatorSet()
        contentAnim.playTogether(calvaRaBgAnim)
        contentAnim.playTogether(notificationAnim)
        contentAnim.playTogether(starBurstAnim)
        contentAnim.playTogether(congratsSlideAnim)
        contentAnim.playTogether(congratsSlideAnim)
        contentAnim.playTogether(starSlideAnim)
        contentAnim.playTogether(cashAmountSlideAnim)
        // The entries animator, if present, joins at the top level alongside this content set.
        set.playTogether(contentAnim)

        // Run the entries animation too, when it is available.
        entriesAnimator?.let { set.playTogether(it) }

        // Fade out all animation contents at the end.
        val fadeOutAnim = ObjectAnimator.ofFloat(binding.mainContainer, View.ALPHA, 1f, 0f)
        // Fades from 9200 ms to 9800 ms, long after the content animations have ended.
        fadeOutAnim.startDelay = 9200L
        fadeOutAnim.duration = 600L
        // Ends the activity with RESULT_OK as soon as the fade completes.
        fadeOutAnim.addListener(onEnd = {
            setResult(RESULT_OK)
            finish()
        })
        set.playTogether(fadeOutAnim)
        // Fires only when every child has ended, including the fade and any longer entries
        // animation, so it follows the finish() call above.
        set.addListener(onEnd = {
            requirePresenter().onAlertShown()
        })
        set.start()
    }

    override fun showErrorDialog(messageId: Int) {
        // Shows the message from messageId in a popup built by the activityError helper.
        activityError(mResourceHandler, messageId).popup.show()
    }

    override fun showActionDialog(
        messageId: Int,
        optionLabel: String,
        clickAction: () -> Unit
    ) {
        // Same as the error popup, with one option button that runs clickAction.
        activityErrorWithOption(mResourceHandler, messageId, optionLabel, clickAction).popup.show()
    }

    fun requirePresenter(): CalvaRaBonusAlertCompletePresenter {
        return mPresenter
    }

    fun requireSoundPlayer(): SoundPlayer {
        return mSoundPlayer
    }

    /**
     * Builds a fresh array on every call: this alert's two sounds first, then the bar's, so load,
     * count and unload all see the same contents.
     */
    object SoundIds {
        fun getSoundIds(): IntArray {
            val dependencies = CalvaRaBarView.getSoundIds()
            return intArrayOf(
                *intArrayOf(R.raw.grand_prize_bonus_complete, R.raw.grand_prize_bonus_alert),
                *dependencies
            )
        }
    }
}
