/*
 * Runs the slot machine's score panel: it inflates its layout, blurs the image in binding.c once
 * at construction, and turns presses on binding.i into a three-state spin cycle of NORMAL,
 * SINGLE_SPIN and AUTO_SPIN. changeState picks the move from spinState and the counter in
 * binding.k, startSpin notifies the listeners and the reels, and the callback that manageSpin
 * registers with ScoreAnimatorManager resets, completes or chains spins after each result. The
 * running total lives in score and is drawn in binding.d. The paylines and pay table popups open
 * one another through listeners, and onStop clears popups, dialogs, pending posts and the blurred
 * bitmap.
 */
package pch.apps.pchsweeps.ui.slot_machines.score_panel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import app.brabevel.ScorePanelClickListener

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineScorePanelBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.slot_machines.ScoreAnimatorManager
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineView
import pch.apps.pchsweeps.ui.slot_machines.popup.HowToPlayInfoPopUp
import pch.apps.pchsweeps.ui.slot_machines.popup.PaylinesSlotMachineInfoPopUp
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableItem
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableSlotMachineInfoPopUp
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView

import timber.log.Timber

class SlotMachineScorePanelView(context: Context, attrSet: AttributeSet?) : RelativeLayout(context, attrSet, 0), LifeCycleView
{
    // The kind of press that changeState receives. From NORMAL, a long press starts auto spin and
    // a single press starts one spin. During AUTO_SPIN any press stops the run, whatever its kind.
    enum class Event {
        LONG_CLICK, SINGLE_CLICK
    }

    // Bound in init to the children inflated into this view; it is internal so the timer and
    // listener classes in this package can reach its views.
    internal val binding: SlotMachineScorePanelBinding
    // Must be set before the spin button is pressed, because a single press from NORMAL and
    // startAutoSpin both throw a RuntimeException when it is null.
    var soundPlayer: SoundPlayer? = null
    var soundButtonListener: SoundButtonListener? = null
    private var spinActionListener: SpinActionListener? = null
    private var reelContainerView: ReelContainerView? = null
    private var payTable: List<PayTableBaseItem>? = null
    private var scoreAnimatorManager: ScoreAnimatorManager? = null
    private var analyticsListener: SlotMachineView.AnalyticsListener? = null
    private var paylinesPopup: PaylinesSlotMachineInfoPopUp? = null
    internal var payTablesPopup: PayTableSlotMachineInfoPopUp? = null
    internal var howToPlayInfoPopUp: HowToPlayInfoPopUp? = null
    // Renames the generated setter so that its JVM signature does not clash with the explicit
    // setSpinEventListener function declared below.
    @set:JvmName("spinEventListenerProperty")
    var spinEventListener: SpinEventListener? = null
    var rulesUrl: String? = null
    var factsUrl: String? = null
    private var statusMessage: String? = null
    // Both web dialogs are closed and set to null in onStop.
    internal var helpWebDialog: GenericWebViewDialog? = null
    internal var termsWebDialog: GenericWebViewDialog? = null
    // Holds one of the three companion string constants. SINGLE_SPIN covers a single spin and also
    // an auto run that a stop press has ended. The var is public, so outside code can overwrite
    // it.
    var spinState = NORMAL_STATE
    // The three popup listeners are created in init and set to null in onStop. The popups receive
    // them only at show time.
    private var payLinesPopupListener: GenericDlgCompleteListener?
    private var payTablesPopupListener: GenericDlgCompleteListener?
    internal var hotToPlayPopupListener: GenericDlgCompleteListener?
    internal var score = 0
    // Kept after init only so that onStop can recycle the blurred bitmap shown in binding.c.
    private var blurredDrawable: BitmapDrawable? = null

    // Listeners are told about the spin before the reels start; the reels start only if
    // setSlotMachineReelsView has been called. Each chained auto spin comes through here too.
    internal fun startSpin() {
        spinEventListener?.onSpinBegin()
        spinActionListener?.onSpinRequested()
        spinActionListener?.onSpinStarted()
        // pay lines still showing from the last spin end
        scoreAnimatorManager?.finishScoreAnimation()
        // Copying the mutable property into a local lets the null check smart-cast it.
        val root: ReelContainerView? = reelContainerView
        if (root != null) {
            root.startSpin()
        }
    }

    // Registers the after-spin callback: any non-NORMAL result drops back to normal, auto spin
    // chains another spin 1.5 s later, and a single spin resets and reports completion. A stop
    // tapped in those 1.5 s leaves the single spin state, and the run then ends as a single spin's
    // does instead of chaining.
    internal fun manageSpin() {
        // The screen is allowed to sleep again here, and startAutoSpin turns keep-screen-on back
        // on for each chained spin.
        setKeepScreenOn(false)
        // Nothing is registered when no ScoreAnimatorManager is set. The lambda receives the
        // AfterSpinType of each finished spin.
        scoreAnimatorManager?.onAfterSpin { afterSpinCheck: AfterSpinType ->
            if (afterSpinCheck != AfterSpinType.NORMAL) {
                // the round (or tournament) is over: the next one starts from no score
                scoreAnimatorManager?.clearScore()
                resetToNormalState(this@SlotMachineScorePanelView)
            } else if (spinState == AUTO_SPIN_STATE) {
                AnimateUtils.postDelayedIfAttached(this@SlotMachineScorePanelView, Runnable {
                    if (spinState == AUTO_SPIN_STATE) {
                        startAutoSpin(false)
                    } else if (spinState == SINGLE_SPIN_STATE) {
                        resetToNormalState(this@SlotMachineScorePanelView)
                        spinEventListener?.onSpinComplete()
                    }
                }, 1500L)
            } else if (spinState == SINGLE_SPIN_STATE) {
                resetToNormalState(this@SlotMachineScorePanelView)
                spinEventListener?.onSpinComplete()
            }
        }
    }

    // Parses the counter text in binding.k. Text that is not an integer, including empty text,
    // makes parseInt throw NumberFormatException.
    fun changeState(event: Event?) {
        // This check runs before any state branch, so a press at a zero counter cannot start a
        // spin and cannot stop a running auto spin either.
        if (Integer.parseInt(binding.k.getText().toString()) == 0) {
            Timber.d("changeState countr is ZERO!")
            return
        }
        // No branch handles SINGLE_SPIN, so presses are ignored until resetToNormalState returns
        // the panel to NORMAL.
        if (spinState == NORMAL_STATE) {
            if (event == Event.LONG_CLICK) {
                // The manager is prepared before startAutoSpin, which later calls beginAutoSpin on
                // it after the first spin has started.
                scoreAnimatorManager?.prepareAutoSpin()
                startAutoSpin(true)
            } else if (event == Event.SINGLE_CLICK) {
                // The state is set before startSpin so that the after-spin callback sees
                // SINGLE_SPIN and resets the panel and reports completion.
                spinState = SINGLE_SPIN_STATE
                (soundPlayer ?: throw RuntimeException("Sound player not set!")).playSound(R.raw.button)
                binding.i.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pressed_btn_spin))
                updateSpinCounter()
                startSpin()
            }
        } else if (spinState == AUTO_SPIN_STATE) {
            // Switching to SINGLE_SPIN makes the pending chained run, or the next result, end the
            // way a single spin does. binding.c is hidden and binding.j shown again, which undoes
            // what a long-press start did.
            scoreAnimatorManager?.stopAutoSpin()
            spinState = SINGLE_SPIN_STATE
            binding.c.clearAnimation()
            binding.i.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pressed_btn_spin))
            binding.c.setVisibility(View.GONE)
            binding.j.setVisibility(View.VISIBLE)
            analyticsListener?.trackAutoSpinStopped()
        }
    }

    // Called with true on a long press and with false for each spin that manageSpin chains. Only
    // the long-press start hides binding.j, shows binding.c after 800 ms, plays the auto sound
    // after 800 ms and tracks analytics. A chained spin plays auto_spin at once instead.
    fun startAutoSpin(isLongClick: Boolean) {
        binding.i.setEnabled(true)
        binding.i.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.normal_btn_stop))
        (soundPlayer ?: throw RuntimeException("Sound player not set!")).playSound(R.raw.button)
        // The state must be AUTO_SPIN before startSpin, so that the after-spin callback chains
        // another spin.
        spinState = AUTO_SPIN_STATE
        startSpin()
        // The circle scale animation is replayed 800 ms after every auto spin, including chained
        // ones.
        AnimateUtils.postDelayedIfAttached(this, Runnable { scaleSpinButtonCircles() }, 800L)
        updateSpinCounter()
        if (isLongClick) {
            binding.j.setVisibility(View.GONE)
            AnimateUtils.postDelayedIfAttached(this, Runnable { binding.c.setVisibility(View.VISIBLE) }, 800L)
            // soundPlayer passed the null check above, so the runnable is built from the same
            // player.
            AnimateUtils.postDelayedIfAttached(this, soundPlayer?.playSoundRunnable(1.0f, R.raw.auto), 800L)
        } else {
            soundPlayer?.playSound(R.raw.auto_spin)
        }
        if (isLongClick) {
            analyticsListener?.trackAutoSpinStarted()
        }
        scoreAnimatorManager?.beginAutoSpin()
        setKeepScreenOn(true)
    }

    // Moves the current counter value to the outgoing label and animates the next remaining spin number in
    private fun updateSpinCounter() {
        // A missing manager gives -1, and any negative number leaves the counter unchanged. For
        // example, if binding.k shows 5 and the manager returns 4, binding.l takes "5", binding.k
        // shows "4", and both animate.
        val nextRemainingSpinNumber = scoreAnimatorManager?.getNextRemainingSpinNumber() ?: -1
        if (nextRemainingSpinNumber < 0) {
            return
        }
        // The old text must be copied before binding.k is overwritten.
        binding.l.setText(binding.k.getText())
        binding.l.setVisibility(View.VISIBLE)
        binding.k.setText(nextRemainingSpinNumber.toString())
        val animation = AnimationUtils.loadAnimation(getContext(), R.anim.spin_counter_in)
        // binding.l is hidden when the incoming animation on binding.k ends, not when its own
        // outgoing animation ends.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.l.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        val outgoingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.spin_counter_out)
        binding.k.startAnimation(animation)
        binding.l.startAnimation(outgoingAnimation)
    }

    // binding.b is made visible before the scale animation, and PanelScaleAnimationListener hides
    // it again when the animation ends.
    private fun scaleSpinButtonCircles() {
        binding.b.setVisibility(View.VISIBLE)
        val animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_spin_circles)
        animation.setAnimationListener(PanelScaleAnimationListener(this))
        binding.b.startAnimation(animation)
    }

    // The popup is created on first use and reused, but its items are rebuilt on every call. With
    // 5 pay table entries, entry 0 becomes firstItem, entry 4 becomes lastItem, and entries 1 to 3
    // go to items in order. With 1 entry, first and last are the same entry. A null or empty pay
    // table throws here.
    fun showPayTablesPopup() {
        if (payTablesPopup == null) {
            payTablesPopup = PayTableSlotMachineInfoPopUp(getContext())
        }
        val popup = payTablesPopup
        if (popup != null) {
            val items = payTable!!
            popup.firstItem = PayTableItem(items.get(0), reelContainerView)
            popup.lastItem = PayTableItem(items.get(items.size - 1), reelContainerView)
            // A fresh list each time keeps repeated openings from piling up duplicate items.
            popup.items = ArrayList()
            var i: Int = 1
            while (i < items.size - 1) {
                val item: PayTableItem = PayTableItem(items.get(i), reelContainerView)
                popup.items.add(item)
                i++
            }
        }
        // The listener is assigned on every show, so the popup carries whatever value the field
        // holds at that moment.
        payTablesPopup?.listener = payTablesPopupListener
        payTablesPopup?.show()
    }

    // Created on first use and then reused; the current listener is attached before each show.
    private fun showPaylinesPopup() {
        if (paylinesPopup == null) {
            paylinesPopup = PaylinesSlotMachineInfoPopUp(getContext())
        }
        paylinesPopup?.listener = payLinesPopupListener
        paylinesPopup?.show()
    }

    fun setAnalyticsManager(analyticsListener: SlotMachineView.AnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    // Sets the total and the label directly, with no count-up animation.
    fun setInitialScore(initialScore: Int) {
        score = initialScore
        binding.d.setText(StringUtils.formatNumber(initialScore.toLong()))
    }

    // Shows the score as it stands.
    fun setScoreText() {
        binding.d.text = StringUtils.formatNumber(score.toLong())
    }

    // Adds a spin's win to the score, counting the shown score up to the new one.
    fun displayScoreValue(win: Int) {
        val from = score
        // The total changes at once, so setScoreText and the timer's onFinish see the final value
        // while the label is still counting. For example, score 1000 and win 250 count the label
        // from 1000 to 1250 over 600 ms.
        score += win
        val counter = ValueAnimator.ofInt(from, score)
        counter.duration = SCORE_COUNT_DURATION
        counter.addUpdateListener {
            binding.d.text = StringUtils.formatNumber((it.animatedValue as Int).toLong())
        }
        counter.start()
    }

    // changeState and updateSpinCounter read this text back as an integer, so it must stay a plain
    // number.
    fun setInitialSpinCounter(spinCounter: Int) {
        binding.k.setText(spinCounter.toString())
    }

    fun setPayTable(payTable: List<PayTableBaseItem>) {
        this.payTable = payTable
    }

    fun setScoreAnimatorManager(scoreAnimatorManager: ScoreAnimatorManager) {
        this.scoreAnimatorManager = scoreAnimatorManager
    }

    fun setSlotMachineReelsView(slotMachineReelsView: ReelContainerView) {
        this.reelContainerView = slotMachineReelsView
    }

    fun setSpinActionListener(spinActionListener: SpinActionListener) {
        this.spinActionListener = spinActionListener
    }

    fun setSpinEventListener(listener: SpinEventListener?) {
        spinEventListener = listener
    }

    // startSpin calls onSpinRequested and then onSpinStarted, back to back.
    interface SpinActionListener {
        fun onSpinRequested()
        fun onSpinStarted()
    }

    // onSpinBegin fires on every startSpin, including chained auto spins. onSpinComplete fires
    // from manageSpin's callback when a single spin or a stopped auto run ends.
    interface SpinEventListener {
        fun isSpinning(): Boolean
        fun onSpinBegin()
        fun onSpinComplete()
    }

    interface SoundButtonListener {
        fun onSoundButtonAction()
    }

    companion object {
        /**
         * The states are strings and are compared with ==, which in Kotlin compares the contents.
         */
        private const val NORMAL_STATE = "NORMAL_STATE"
        private const val AUTO_SPIN_STATE = "AUTO_SPIN_STATE"
        private const val SINGLE_SPIN_STATE = "SINGLE_SPIN_STATE"
        private const val SCORE_COUNT_DURATION = 600L

        /**
         * Kept in the companion with the view passed in explicitly. It re-enables binding.i with
         * the normal spin image, hides binding.c and stops its animation, sets NORMAL, and shows
         * binding.j with the normal sound image.
         */
        private fun resetToNormalState(view: SlotMachineScorePanelView) {
            view.binding.i.setEnabled(true)
            view.binding.c.setVisibility(View.GONE)
            view.binding.c.clearAnimation()
            view.spinState = NORMAL_STATE
            view.binding.i.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.normal_btn_spin))
            view.binding.j.setVisibility(View.VISIBLE)
            view.binding.j.setImageDrawable(
                ContextCompat.getDrawable(
                    view.getContext(),
                    R.drawable.normal_btn_sound
                )
            )
        }
    }

    // The resume, pause and start lifecycle hooks do nothing for this panel.
    override fun onResume() {}
    override fun onPause() {}

    override fun onStart() {}

    // Pending delayed posts are removed first so no chained auto spin or delayed visibility change
    // runs after stop. The blurred bitmap is recycled here, so the overlay must not be drawn again
    // after stop: the panel gets its stop only once the machine shows, and that stop closes the
    // machine's screen (SlotMachineCustomView.onStop), which is not started again.
    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        howToPlayInfoPopUp?.dismiss()
        hotToPlayPopupListener = null
        howToPlayInfoPopUp = null
        paylinesPopup?.dismiss()
        paylinesPopup = null
        payLinesPopupListener = null
        payTablesPopup?.dismiss()
        payTablesPopupListener = null
        payTablesPopup = null
        blurredDrawable?.bitmap?.recycle()
        blurredDrawable = null
        helpWebDialog?.close()
        helpWebDialog = null
        termsWebDialog?.close()
        termsWebDialog = null
    }

    // Drops the manager, pay table and analytics references. Spin presses then skip the manager
    // calls, since those use ?., but showPayTablesPopup would throw on the null pay table.
    override fun onDestroy() {
        scoreAnimatorManager = null
        payTable = null
        analyticsListener = null
    }

    // init section
    init {
        // The layout must be inflated into this view before bind can find its children.
        LayoutInflater.from(context).inflate(R.layout.slot_machine_score_panel, this)
        binding = SlotMachineScorePanelBinding.bind(this)

        // Result 1 swaps the paylines popup for the pay tables popup. Every other result closes
        // both, because the 0/2 branch and the else branch are identical.
        payLinesPopupListener = object : GenericDlgCompleteListener {
            override fun onResult(i: Int) {
                when (i) {
                    1 -> {
                        paylinesPopup?.dismiss()
                        showPayTablesPopup()
                    }
                    0, 2 -> {
                        paylinesPopup?.dismiss()
                        payTablesPopup?.dismiss()
                    }
                    else -> {
                        paylinesPopup?.dismiss()
                        payTablesPopup?.dismiss()
                    }
                }
            }
        }

        // Result 1 opens the paylines popup without dismissing the pay tables popup. A later 1
        // from paylines then rebuilds the pay tables popup and shows it again.
        payTablesPopupListener = object : GenericDlgCompleteListener {
            override fun onResult(i: Int) {
                when (i) {
                    0, 2 -> {
                        payTablesPopup?.dismiss()
                    }
                    1 -> {
                        showPaylinesPopup()
                    }
                    else -> {
                        payTablesPopup?.dismiss()
                    }
                }
            }
        }

        // Any result closes the how-to-play popup.
        hotToPlayPopupListener = object : GenericDlgCompleteListener {
            override fun onResult(i: Int) {
                howToPlayInfoPopUp?.dismiss()
            }
        }

        binding.d.text = "0"
        score = 0
        val blurredView: ImageView = binding.c
        // The layout must give binding.c a bitmap drawable, or this cast fails.
        val srcBitmap = (blurredView.getDrawable() as BitmapDrawable).getBitmap()
        val res = this@SlotMachineScorePanelView.getResources()
        // With a factor of 1 the target size equals the source size, so createScaledBitmap may
        // return the source bitmap itself. The mutable copy below is the one that gets blurred,
        // which leaves the original untouched.
        val scaleFactor = 1.0f
        val scaledBitmap = Bitmap.createScaledBitmap(
            srcBitmap,
            Math.round(srcBitmap.getWidth() * scaleFactor),
            Math.round(srcBitmap.getHeight() * scaleFactor),
            false
        )
        // copy needs a non-null config, and true makes the result mutable so setPixels can write
        // to it.
        val bitmap = scaledBitmap.copy(scaledBitmap.getConfig()!!, true)
        // A radius of 20 gives a window of div = 41 pixels.
        val radius = 20
        val w = bitmap.getWidth()
        val h = bitmap.getHeight()
        // pix holds ARGB ints row by row, so pixel (x, y) is at y * w + x.
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        // Caches clamped neighbour offsets. They are computed on the first row of the horizontal
        // pass and on the first column of the vertical pass, then reused.
        val vmin = IntArray(Math.max(w, h))
        // divsum = ((41 + 1) >> 1)² = 21² = 441. This is the sum of the triangle weights 1..21..1.
        var divsum = (div + 1) shr 1
        divsum *= divsum
        // dv[s] = s / 441 for every sum up to 255 * 441, so each division becomes a table lookup.
        // For example, a flat channel of 200 sums to 88200, and dv gives back 200.
        val dv = IntArray(256 * divsum)
        for (i in 0 until 256 * divsum) {
            dv[i] = (i / divsum)
        }
        // A ring buffer of the 41 RGB entries currently inside the window.
        val stack = Array(div) { IntArray(3) }
        val r1 = radius + 1
        var yi = 0
        var yw = 0
        // The horizontal pass blurs each row of pix into the separate r, g and b arrays.
        for (y in 0 until h) {
            var rsum = 0
            var gsum = 0
            var bsum = 0
            var rinsum = 0
            var ginsum = 0
            var binsum = 0
            var routsum = 0
            var goutsum = 0
            var boutsum = 0
            // Fills the window for x = 0. Offsets below 0 repeat the first pixel, and offsets past
            // wm repeat the last. Weights are 21 - |i|: 21 at the centre and 1 at both ends.
            for (i in -radius..radius) {
                val p = pix[yi + Math.min(wm, Math.max(i, 0))]
                val sir = stack[i + radius]
                // The masks pull out red from bits 16-23, green from bits 8-15 and blue from bits
                // 0-7. Alpha is ignored until the vertical pass.
                sir[0] = (p and 16711680) shr 16
                sir[1] = (p and 65280) shr 8
                sir[2] = (p and 255) shr 0
                val rbs = r1 - Math.abs(i)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                // The in sums hold the 20 entries right of centre, and the out sums hold the
                // centre and the 20 entries to its left.
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
            }
            var stackpointer = radius

            for (x in 0 until w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]

                // Sliding one pixel right lowers the weight of every centre-and-left entry by one.
                // The steps below drop the oldest entry, load the pixel 21 to the right into its
                // slot, add the in sums, then move the new centre entry from in to out.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                // With the pointer at the centre, 20, this gives (20 - 20 + 41) % 41 = 0, the slot
                // of the leftmost entry.
                var stackstart = stackpointer - radius + div
                var sir = stack[stackstart % div]

                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]

                if (y == 0) {
                    // min(x + 21, wm) is the same on every row, so it is computed only while y is
                    // 0.
                    vmin[x] = Math.min(x + radius + 1, wm)
                }
                val p = pix[yw + vmin[x]]

                sir[0] = (p and 16711680) shr 16
                sir[1] = (p and 65280) shr 8
                sir[2] = (p and 255) shr 0

                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]

                rsum += rinsum
                gsum += ginsum
                bsum += binsum

                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer % div]

                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]

                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]

                yi++
            }
            yw += w
        }
        // The vertical pass runs the same window down each column of r, g and b and writes the
        // result back into pix.
        for (x in 0 until w) {
            var rsum = 0
            var gsum = 0
            var bsum = 0
            var rinsum = 0
            var ginsum = 0
            var binsum = 0
            var routsum = 0
            var goutsum = 0
            var boutsum = 0
            // yp starts 20 rows above the top, and Math.max(0, yp) repeats row 0 for those
            // offsets.
            var yp = -radius * w
            for (i in -radius..radius) {
                yi = Math.max(0, yp) + x

                val sir = stack[i + radius]

                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]

                val rbs = r1 - Math.abs(i)

                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs

                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }

                // yp stops advancing at row hm, so images shorter than the window keep reading
                // their last row.
                if (i < hm) {
                    yp += w
                }
            }
            yi = x
            var stackpointer = radius

            for (y in 0 until h) {
                pix[yi] =
                    (pix[yi] and -0x1000000) or (dv[rsum]  shl  16) or (dv[gsum] shl 8) or (dv[bsum])

                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                var stackstart = stackpointer - radius + div
                // stackstart is never below 21, so floorMod gives the same slot as %.
                var sir = stack[Math.floorMod(stackstart, div)]

                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]

                if (x == 0) {
                    // Stores the row offset min(y + 21, hm) * w while x is 0, and reuses it for
                    // every later column.
                    vmin[y] = Math.min(y + r1, hm) * w
                }
                val p = x + vmin[y]

                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]

                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]

                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer]

                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]

                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]

                yi += w
            }
        }
        // The result is written back into the mutable copy, which is kept in blurredDrawable so
        // onStop can recycle it.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        blurredDrawable = BitmapDrawable(res, bitmap)
        blurredView.setImageDrawable(blurredDrawable)

        // A tap sends SINGLE_CLICK to changeState.
        binding.i.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                changeState(Event.SINGLE_CLICK)
            }
        })

        // Returning true consumes the long press, so the tap listener does not also fire.
        binding.i.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                changeState(Event.LONG_CLICK)
                return true
            }
        })

        // binding.f opens the paylines popup directly. g, e, m and h go through
        // ScorePanelClickListener, each with this panel and the codes 1, 2, 3 and 5.
        binding.g.setOnClickListener(ScorePanelClickListener(this, 1))
        binding.e.setOnClickListener(ScorePanelClickListener(this, 2))
        binding.f.setOnClickListener { showPaylinesPopup() }
        binding.m.setOnClickListener(ScorePanelClickListener(this, 3))
        binding.h.setOnClickListener(ScorePanelClickListener(this, 5))
    }
}
