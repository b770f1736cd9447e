/*
 * Runs a full-screen processing animation that a presenter drives through the
 * ProcessingAnimationView callbacks. animateProcessing stores progress, goal and pending sweeps,
 * starts a looping three-dot indicator, animates the progress bar and counter to goal over 2500
 * ms, and launches a staggered wave on each of seven sweep images. When the last image's fade
 * ends, goal 100 leads into playFullBonusAnimation, whose entry star burst ends the same way;
 * otherwise pending sweeps go back to the presenter through showAnimationFrames, or the screen
 * closes with RESULT_OK. finish() cancels the dot loop and detaches the star burst listeners, and
 * the lifecycle methods load, enable, pause and unload the sound clips.
 */
package pch.apps.pchsweeps.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import javax.inject.Inject

import pch.apps.pchsweeps.R
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivityProcessingAnimationBinding
import pch.apps.pchsweeps.mvp.presenter.ProcessingAnimationPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.ProcessingAnimationView
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import pch.apps.pchsweeps.utils.cons.ERRORS

class ProcessingAnimationActivity : BaseActivity<ProcessingAnimationView>(), ProcessingAnimationView {
    @Inject
    lateinit var soundPlayer: SoundPlayer

    @Inject
    lateinit var mPresenter: ProcessingAnimationPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Holds the looping three-dot set started by animateProcessing so finish() can cancel it; it
     * is null before the first call and after finish().
     */
    private var loadingAnimator: AnimatorSet? = null

    private lateinit var binding: ActivityProcessingAnimationBinding

    /**
     * The clips the bonus sequence plays; they are loaded as a group in onStart and unloaded in
     * onStop.
     */
    private val soundIds = intArrayOf(
        R.raw.button_4c_4d,
        R.raw.transition_1816_br_mixdown,
        R.raw.button_sweepstakes_expansion
    )

    /**
     * Filled in onCreate with seven image views in layout order. Each image's position in this
     * list picks its wave type and start delay, and only the last index moves the flow on.
     */
    internal var sweepViews = emptyList<View>()
    /**
     * Target progress from the latest animateProcessing call, -1 until then. Exactly 100 is the
     * value that sends the end of the waves into playFullBonusAnimation.
     */
    internal var goal = -1
    /**
     * Starting progress from the latest animateProcessing call, -1 until then.
     */
    private var progress = -1
    /**
     * Sweep values handed back to the presenter through showAnimationFrames once the animations
     * end; when the list is empty the screen closes with RESULT_OK instead.
     */
    internal var pendingSweeps = emptyList<Int>()

    /**
     * Closes at once with result code 13, the same code onCreate returns when the intent carries
     * neither recognized extra.
     */
    override fun startProcessing() {
        setResult(13)
        finish()
    }

    /**
     * Closes with RESULT_OK, the same result the animation paths set when nothing is pending.
     */
    override fun finishProcessing() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun animateProcessing(
        progress: Int,
        goal: Int,
        message: String,
        sweeps: List<Int>,
        multiplier: Int,
    ) {
        // Stored before any animator starts because the wave and star burst listeners read goal
        // and pendingSweeps later, asynchronously.
        this.progress = progress
        this.goal = goal
        this.pendingSweeps = sweeps

        // For multiplier 3 both halos and the processing view show the label 3X.
        val multiplierString = "${multiplier}X"
        binding.orangeHalo.setMultiplier(multiplierString)
        binding.grayHalo.setMultiplier(multiplierString)
        binding.sweepsProcessingView.setMultiplier(multiplierString)

        // The two entry views are put in opposite states: the bonus entry shows its label and
        // entry text, and the multiplier entry shows only its formatted multiplier text.
        binding.bonusEntryView.binding.apply {
            ivLabel.visibility = View.VISIBLE
            tvEntry1.visibility = View.VISIBLE
            tvMultiplier.visibility = View.INVISIBLE
        }
        binding.multiplierEntryView.apply {
            this.binding.ivLabel.visibility = View.INVISIBLE
            this.binding.tvEntry1.visibility = View.INVISIBLE
            this.binding.tvMultiplier.visibility = View.VISIBLE
            this.binding.tvMultiplier.text = resources.getString(
                pch.apps.libraries.ui.R.string.processing_animation_sweeps_granted_multiplier,
                multiplier,
            )
        }

        binding.bonusMessage.text = getString(R.string.processing_animation_sweeps_granted_bonus_multiplier, multiplier)
        // The counter color switches at 22: progress of 22 or more shows bright green, and
        // anything lower, 0 included, shows white.
        if (progress >= 22) {
            binding.sweepsProcessingView.setProgressCounterColor(
                ContextCompat.getColor(this, R.color.ds_bkg_score_bright_green)
            )
        } else {
            binding.sweepsProcessingView.setProgressCounterColor(
                ContextCompat.getColor(this, R.color.ds_txt_white)
            )
        }
        // Shows the starting value now; the value animator started with the progress bar moves it
        // on to goal.
        binding.sweepsProcessingView.setProgress(this.progress)
        binding.loadingMessage.text = message

        // Each dot's alpha runs through six evenly spaced keyframes at fractions 0, 0.2, 0.4, 0.6,
        // 0.8 and 1. Dot 1 fades in between 0 and 0.2, dot 2 between 0.4 and 0.6 and dot 3 between
        // 0.6 and 0.8, so the dots light in sequence and then all reset to zero when the cycle
        // restarts.
        val animator1 = ObjectAnimator.ofFloat(
            binding.loadingDot1,
            View.ALPHA,
            0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
        ).apply {
            // The infinite restart repeat keeps the dots cycling until the set is cancelled.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Dots become visible when the loop starts; the end listener on dot 3 hides
                    // them again.
                    binding.loadingDot1.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val animator2 = ObjectAnimator.ofFloat(
            binding.loadingDot2,
            View.ALPHA,
            0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f,
        ).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.loadingDot2.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val animator3 = ObjectAnimator.ofFloat(
            binding.loadingDot3,
            View.ALPHA,
            0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
        ).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.loadingDot3.visibility = View.VISIBLE
                }

                // Because the repeat is infinite, this end callback runs only once the set is
                // cancelled, as finish() does, and it then hides all three dots together.
                override fun onAnimationEnd(animation: Animator) {
                    binding.loadingDot1.visibility = View.INVISIBLE
                    binding.loadingDot2.visibility = View.INVISIBLE
                    binding.loadingDot3.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // The set's duration and interpolator apply to every child, so all three dots share one
        // 600 ms accelerating cycle. The set is kept in loadingAnimator so that finish() can stop
        // it.
        AnimatorSet().apply {
            duration = 600L
            interpolator = AccelerateInterpolator()
            playTogether(animator1, animator2, animator3)
            loadingAnimator = this
            start()
        }

        // Drives the bar through its setProgress setter from progress to goal over 2500 ms. The
        // counter animation and the sweep waves are started from this animator's start callback,
        // so they begin together with the bar.
        ObjectAnimator.ofInt(binding.progressBar, "progress", progress, goal).apply {
            duration = 2500L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Starts from the processing view's currentProgress rather than the progress
                    // argument and truncates each animated float to an Int. A run from 40 to 60
                    // therefore shows whole steps from 40 to 60 over the same 2500 ms.
                    ValueAnimator.ofFloat(binding.sweepsProcessingView.currentProgress, goal.toFloat()).apply {
                        addUpdateListener {
                            binding.sweepsProcessingView.setProgress((it.animatedValue as Float).toInt())
                        }
                        duration = 2500L
                        interpolator = LinearInterpolator()
                        start()
                    }

                    // Each image starts 300 ms after the one before: index 0 at 0 ms and index 6
                    // at 1800 ms. With seven images, index 6 plays animationWaveLeft, 5
                    // animationWaveRight, 4 animationWaveLeftShort, and 0 to 3 animationWaveRight.
                    // The last image finishes its fade about 1800 + 300 + 500 = 2600 ms after the
                    // bar starts.
                    sweepViews.forEachIndexed { index, view ->
                        Handler().apply {
                            postDelayed({
                                val activity = this@ProcessingAnimationActivity

                                when (index) {
                                    sweepViews.size - 1 -> activity.animationWaveLeft(index, view)
                                    sweepViews.size - 2 -> activity.animationWaveRight(index, view)
                                    sweepViews.size - 3 -> activity.animationWaveLeftShort(index, view)
                                    else -> activity.animationWaveRight(index, view)
                                }
                            }, 300L * index)
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Dismissing this dialog in any way finishes the activity.
     */
    override fun showErrorDialog(errorCode: Int) {
        BasicDialogFactory.getBasicDialog(
            this,
            resourceHandler.getErrorMessage(errorCode)
        ).apply {
            setOnDismissListener { finish() }
            show()
        }
    }

    /**
     * The icon is chosen by comparing title with the network error code: a match gets the
     * no-internet icon and any other code gets the warning icon. Unlike showErrorDialog,
     * dismissing this dialog does not finish the activity; the only action passed on is callback.
     */
    override fun showActionDialog(title: Int, optionLabel: String, callback: () -> Unit) {
        BasicDialogFactory.getBasicDialog(
            this,
            resourceHandler.getErrorMessage(title),
            if (title == ERRORS.NETWORK_ERROR.value) {
                R.drawable.ic_baseline_signal_wifi_connected_no_internet_4_24px
            } else {
                R.drawable.ic_baseline_warning_24px
            },
            optionLabel,
            callback,
        ).show()
    }

    /**
     * Left empty, so the back button does not leave this screen; it is closed by the finish()
     * calls in this class instead.
     */
    override fun onBackPressed() {
    }

    /**
     * Stops the dot loop, then removes the listeners from both star bursts' child animations and
     * drops their complete listeners. This detaches the completion logic set in
     * playFullBonusAnimation before the activity goes away.
     */
    override fun finish() {
        // Cancelling fires the dot 3 end listener, which hides the dots.
        loadingAnimator?.cancel()
        loadingAnimator = null

        val entryAnimations = binding.entryStarBurst.animatorSet.childAnimations
        for (animator in entryAnimations) {
            animator.removeAllListeners()
        }
        entryAnimations.clear()
        binding.entryStarBurst.completeListener = null
        val bonusAnimations = binding.bonusStarBurst.animatorSet.childAnimations
        for (animator in bonusAnimations) {
            animator.removeAllListeners()
        }
        bonusAnimations.clear()
        binding.bonusStarBurst.completeListener = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before the intent check below, because the fallback branch
        // calls finish(), which reads binding.
        binding = ActivityProcessingAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: each image's position sets its wave type and start delay in
        // animateProcessing.
        sweepViews = listOf(
            binding.sweepImage1,
            binding.sweepImage2,
            binding.sweepImage3,
            binding.sweepImage4,
            binding.sweepImage5,
            binding.sweepImage6,
            binding.sweepImage7,
        )

        // An Int mockMultiplier extra (default 1) goes to presenter.setProgress; failing that, an
        // actionName string goes to setStatusText. With neither extra, the screen returns result
        // code 13 and closes immediately.
        if (intent.hasExtra("mockMultiplier")) {
            mPresenter.setProgress(intent.getIntExtra("mockMultiplier", 1))
        } else if (intent.hasExtra("actionName")) {
            mPresenter.setStatusText(intent.getStringExtra("actionName")!!)
        } else {
            setResult(13)
            finish()
        }

        // This still runs after the finish() branch above; it only sets the color of the orange
        // halo used by the bonus sequence.
        binding.orangeHalo.setColor(ContextCompat.getColor(this, R.color.ds_bkg_score_bright_green))
    }

    override fun createPresenter(): Presenter<ProcessingAnimationView> {
        return mPresenter
    }

    /**
     * No fragments are hosted here, so every tag yields null.
     */
    override fun createFragment(tag: String, bundle: Bundle?): Fragment? {
        return null
    }

    override fun getMvpView(): ProcessingAnimationView {
        return this
    }

    override fun injectComponent(component: ActivityInjectorComponent) {
        component.injectProcessingAnimationActivity(this)
    }

    /**
     * Disables and pauses sound while the activity is not in the foreground; onResume re-enables
     * and resumes it after super.onResume().
     */
    override fun onPause() {
        soundPlayer.isEnabled = false
        soundPlayer.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        soundPlayer.isEnabled = true
        soundPlayer.resume()
    }

    /**
     * Loads the clips each time the screen becomes visible, matched by the unload in onStop, so
     * the clips in soundIds are loaded while the bonus sequence can play.
     */
    override fun onStart() {
        super.onStart()
        soundPlayer.loadSoundsQuietly(soundIds)
    }

    override fun onStop() {
        soundPlayer.unloadSounds(soundIds)
        super.onStop()
    }

    /**
     * Plays the full-bonus sequence after the last sweep image fades with goal 100. The mask
     * shrink, the gray halo and the loading text fade start at 0 ms, the orange halo at 50 ms and
     * the message fade at 100 ms. The bonus entry animator follows the end of the mask's 200 ms
     * run. The entry slide, the multiplier entry and the bonus message slide all start at 1000 ms,
     * and the multiplier entry's start launches the star burst that decides the next step.
     */
    internal fun playFullBonusAnimation(activity: ProcessingAnimationActivity) {
        // The offsets below are in dp converted by density; at density 2.0 the 150 dp text slides
        // cover 300 px.
        val density = activity.resources.displayMetrics.density
        val animatorListener = object : Animator.AnimatorListener {
            // Runs when the mask starts shrinking: hides the counter text, plays one clip at once
            // and the other 418 ms later, and starts the bonus star burst.
            override fun onAnimationStart(animation: Animator) {
                activity.binding.sweepsProcessingView.binding.tvProgress.visibility = View.INVISIBLE
                val handler = Handler()
                handler.post(activity.soundPlayer.createVolumeRunnable(1f, R.raw.button_4c_4d))
                handler.postDelayed(
                    activity.soundPlayer.createVolumeRunnable(1f, R.raw.transition_1816_br_mixdown),
                    418
                )
                activity.binding.bonusStarBurst.startBurst()
            }

            override fun onAnimationEnd(animation: Animator) {
                // The mask is hidden once its 200 ms shrink to zero scale ends.
                activity.binding.maskLayout.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        // The text slides 150 dp left while fading out over 300 ms. loadingMessageFade sets no
        // duration, so it runs for ValueAnimator's default 300 ms.
        val loadingTextFade = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.loadingTextLayout,
            PropertyValuesHolder.ofFloat(
                View.X,
                activity.binding.loadingTextLayout.x,
                activity.binding.loadingTextLayout.x - (150f * density)
            ),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
        ).apply {
            duration = 300L
        }
        val loadingMessageFade = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.loadingMessage,
            PropertyValuesHolder.ofFloat(
                View.X,
                activity.binding.loadingMessage.x,
                activity.binding.loadingMessage.x - (150f * density)
            ),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
        )
        // Enters from 150 dp right of its current x and returns to that x; the message becomes
        // visible only when this starts at 1000 ms.
        val slideXMessage2 = ObjectAnimator.ofFloat(
            activity.binding.bonusMessage,
            View.X,
            activity.binding.bonusMessage.x + (150f * density),
            activity.binding.bonusMessage.x,
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    activity.binding.bonusMessage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            duration = 300L
        }
        // Scales the mask from full size to nothing in 200 ms; the end of this animator is what
        // starts entry1Animator in the set below.
        val maskAnimator = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.maskLayout,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
        ).apply {
            duration = 200L
            addListener(animatorListener)
        }
        // The gray halo grows from 0 to 1.2 scale alongside the mask and is set to GONE when done.
        // The orange halo below does the same up to 1.3 scale, 50 ms later.
        val grayHaloAnimator = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.grayHalo,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.2f),
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    activity.binding.grayHalo.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    activity.binding.grayHalo.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val orangeHaloAnimator = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.orangeHalo,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f),
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    activity.binding.orangeHalo.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    activity.binding.orangeHalo.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val entry1Animator = activity.binding.bonusEntryView.getEntry1Animator()

        // Slide distance by smallest screen width: 720 dp or more gives 110, 600 to 719 gives
        // 82.5, and anything smaller gives 55. At density 3, the 55 case moves the entry 165 px
        // left and 165 px up.
        val entryOneRestDurationDp = if (activity.resources.configuration.smallestScreenWidthDp >= 720) {
            110f
        } else if (activity.resources.configuration.smallestScreenWidthDp in 600..719) {
            82.5f
        } else {
            55f
        }
        val entry1Slide = ObjectAnimator.ofPropertyValuesHolder(
            activity.binding.bonusEntryView,
            PropertyValuesHolder.ofFloat(
                View.X,
                activity.binding.bonusEntryView.x,
                activity.binding.bonusEntryView.x - (entryOneRestDurationDp * density)
            ),
            PropertyValuesHolder.ofFloat(
                View.Y,
                activity.binding.bonusEntryView.y,
                activity.binding.bonusEntryView.y - (entryOneRestDurationDp * density)
            ),
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 200L
        }
        // Its start runs the rest of the bonus flow. It shows the multiplier entry, plays the
        // expansion clip at once and a transition clip 311 ms later, and sets the entry star
        // burst's completion listener before calling startBurst(), so the listener is in place
        // when the burst completes.
        val entry2Animator = activity.binding.multiplierEntryView.getEntry2Animator().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    activity.binding.multiplierEntryView.visibility = View.VISIBLE
                    Handler().apply {
                        post(activity.soundPlayer.createVolumeRunnable(1f, R.raw.button_sweepstakes_expansion))
                        postDelayed(activity.soundPlayer.createVolumeRunnable(1f, R.raw.transition_1816_br_mixdown), 311)
                    }

                    activity.binding.entryStarBurst.apply {
                        completeListener = object : StarBurstRemixView.StarburstCompleteListener {
                            override fun onStarburstComplete() {
                                // Same branching as the wave end listeners but without the goal
                                // check: pending sweeps go back to the presenter, otherwise the
                                // screen closes with RESULT_OK after a 500 ms pause.
                                if (activity.pendingSweeps.isNotEmpty()) {
                                    activity.mPresenter.showAnimationFrames(activity.pendingSweeps)
                                } else {
                                    Handler().apply {
                                        postDelayed({
                                            activity.setResult(Activity.RESULT_OK)
                                            activity.finish()
                                            removeCallbacksAndMessages(null)
                                        }, 500L)
                                    }
                                }
                            }
                        }
                        startBurst()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Builder calls given a number are delays from the set's start, after(maskAnimator) waits
        // for the mask to end, and with() starts alongside. The linear interpolator is applied to
        // every child when the set starts.
        AnimatorSet().apply {
            play(maskAnimator)
            play(orangeHaloAnimator).after(50L)
            play(grayHaloAnimator).with(maskAnimator)
            play(loadingTextFade)
            play(loadingMessageFade).after(100L)
            play(entry1Animator).after(maskAnimator)
            play(entry1Slide).after(1000L)
            play(entry2Animator).after(1000L)
            play(slideXMessage2).after(1000L)
        }.apply {
            interpolator = LinearInterpolator()
            start()
        }

    }

    /**
     * Arcs one sweep image up and to the left. At density 2, phase one moves x by −80 px and y by
     * −120 px while rotation swings. Phase two starts after rotateBack ends, lifts y to −240 px
     * and eases x back to −60 px. The 500 ms set duration applies to every child: phase one runs
     * 0–500 ms, phase two 500–1000 ms, and the fade-out 300–800 ms.
     */
    fun animationWaveLeft(index: Int, view: View) {
        val density = resources.displayMetrics.density

        AnimatorSet().apply {
            // Phase two is chained to this animator's end, so it is held in a value rather than
            // built inline.
            val rotateBack = ObjectAnimator.ofFloat(view, View.ROTATION, -20f, 20f)!!
            play(
                ObjectAnimator.ofFloat(view, View.X, view.x, view.x - (40f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.Y, view.y, view.y - (60f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -20f)!!.apply {
                }
            ).with(rotateBack)
            play(
                ObjectAnimator.ofFloat(view,
                    View.Y, view.y - (60f * density), view.y - (120f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.X,
                    view.x - (40f * density), view.x - (30f * density))!!.apply {
                }
            ).after(rotateBack)

            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // Only the last image's fade moves the flow on; earlier images just
                        // disappear. Goal 100 plays the bonus sequence; otherwise pending sweeps
                        // go to the presenter, and failing that the screen closes with RESULT_OK.
                        if (index == sweepViews.size - 1) {
                            if (goal == 100) {
                                playFullBonusAnimation(
                                   this@ProcessingAnimationActivity
                                )
                            } else if (pendingSweeps.isNotEmpty()) {
                                mPresenter.showAnimationFrames(pendingSweeps)
                            } else {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

            play(animator).after(300L)
            duration = 500L
            interpolator = LinearInterpolator()
            // The image is shown only when its wave starts.
            view.visibility = View.VISIBLE
            start()
        }
    }

    /**
     * Mirror of animationWaveLeft: swings 40 dp right and 60 dp up, then climbs to 90 dp instead
     * of 120 dp while easing back to 30 dp right. The timing and the end branching are the same.
     */
    fun animationWaveRight(index: Int, view: View) {
        val density = resources.displayMetrics.density

        AnimatorSet().apply {
            val rotateBack = ObjectAnimator.ofFloat(view, View.ROTATION, 20f, -20f)!!
            play(
                ObjectAnimator.ofFloat(view, View.X, view.x, view.x + (40f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.Y, view.y, view.y - (60f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 20f)!!.apply {
                }
            ).with(rotateBack)
            play(
                ObjectAnimator.ofFloat(view,
                    View.Y, view.y - (60f * density), view.y - (90f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.X,
                    view.x + (40f * density), view.x + (30f * density))!!.apply {
                }
            ).after(rotateBack)

            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        if (index == sweepViews.size - 1) {
                            if (goal == 100) {
                                playFullBonusAnimation(
                                    this@ProcessingAnimationActivity
                                )
                            } else if (pendingSweeps.isNotEmpty()) {
                                mPresenter.showAnimationFrames(pendingSweeps)
                            } else {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

            play(animator).after(300L)
            duration = 500L
            interpolator = LinearInterpolator()
            view.visibility = View.VISIBLE
            start()
        }
    }

    /**
     * A smaller left arc for the third-from-last image: 20 dp left and 40 dp up, then up to 80 dp
     * while easing back to 10 dp left. The timing and the end branching are the same as in
     * animationWaveLeft.
     */
    fun animationWaveLeftShort(index: Int, view: View) {
        val density = resources.displayMetrics.density

        AnimatorSet().apply {
            val rotateBack = ObjectAnimator.ofFloat(view, View.ROTATION, -20f, 20f)!!
            play(
                ObjectAnimator.ofFloat(view, View.X, view.x, view.x - (20f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.Y, view.y, view.y - (40f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -20f)!!.apply {
                }
            ).with(rotateBack)
            play(
                ObjectAnimator.ofFloat(view,
                    View.Y, view.y - (40f * density), view.y - (80f * density))!!.apply {
                }
            ).with(
                ObjectAnimator.ofFloat(view, View.X,
                    view.x - (20f * density), view.x - (10f * density))!!.apply {
                }
            ).after(rotateBack)

            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        if (index == sweepViews.size - 1) {
                            if (goal == 100) {
                                playFullBonusAnimation(
                                    this@ProcessingAnimationActivity
                                )
                            } else if (pendingSweeps.isNotEmpty()) {
                                mPresenter.showAnimationFrames(pendingSweeps)
                            } else {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

            play(animator).after(300L)
            duration = 500L
            interpolator = LinearInterpolator()
            view.visibility = View.VISIBLE
            start()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
