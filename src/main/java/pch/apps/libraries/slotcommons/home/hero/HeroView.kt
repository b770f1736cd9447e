/*
 * Shows a swipeable banner pager with a ball tracker and optional timed auto scroll. `bind`
 * installs a new `ViewPagerAdapter`, sizes the tracker and registers a page listener. The adapter
 * reports image ratios back through `pagerLayoutObserver`, and `resizePager` then sets the pager
 * height and fires the bind callback once. Auto scroll posts `autoScrollRunnable` on `handler` 3
 * seconds ahead. The page listener, attach and detach each repost or cancel it, so only one post
 * is pending at a time.
 */
package pch.apps.libraries.slotcommons.home.hero

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsHomePageHeroBinding
import timber.log.Timber

class HeroView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Reset to a no-op after it runs, so each bind's callback fires at most once.
     */
    private var initCallback: () -> Unit = {}
    internal val harveyBalls: HarveyBalls = HarveyBalls(context)
    internal val binding: SlotsHomePageHeroBinding

    /**
     * The no-argument Handler is tied to the Looper of the thread that builds this view.
     */
    internal val handler: Handler = Handler()
    /**
     * Passed to every adapter made in bind; the adapter calls it when a loaded image raises
     * pageRatio.
     */
    val pagerLayoutObserver = object : ViewPagerAdapter.LayoutObserver {
        override fun onLayoutChanged() {
            resizePager()
        }
    }

    var autoScroll = false
        set(value) {
            // Ignoring an unchanged value stops a repeated true from pushing the next scroll back.
            if (field == value) return
            field = value

            val runnable = autoScrollRunnable
            handler.also {
                when (value) {
                    true -> {
                        it.removeCallbacks(runnable)
                        // Removing the callback first keeps a single pending post; later posts
                        // come from the page listener after each selection.
                        it.postDelayed(runnable, 3000L)
                    }
                    false -> it.removeCallbacks(runnable)
                }
            }
        }

    internal var pagerAdapter: ViewPagerAdapter? = null

    internal var pageChangeListener: HeroViewPageChangeListener? = null

    // Advances the pager to the next page.
    internal val autoScrollRunnable: Runnable = Runnable {
        // Moving forward one page fires the page listener, which recenters the pager at the last
        // page and schedules the next scroll.
        binding.pager.currentItem = binding.pager.currentItem + 1
    }

    /**
     * Called only from init when attrs is non-null, so a HeroView built without attrs never adds
     * the tracker to its children.
     */
    private fun setupTracker(isVertical: Boolean) {
        val marginTop = resources.getDimension(R.dimen.negative_10dp)
        val marginRight = resources.getDimension(R.dimen.negative_10dp)
        val width = resources.getDimension(R.dimen.view_10dp).toInt()

        val tracker = harveyBalls
        when {
            isVertical -> {
                tracker.orientation = LinearLayout.VERTICAL
                val params = LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.addRule(ALIGN_PARENT_END)
                params.addRule(CENTER_VERTICAL)
                tracker.layoutParams = params
                // The negative offset moves a vertical tracker along X and a horizontal tracker
                // along Y, partly outside this view's bounds.
                tracker.translationX = marginTop
            }

            else -> {
                tracker.orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width)
                params.addRule(ALIGN_PARENT_BOTTOM)
                params.addRule(CENTER_HORIZONTAL)
                tracker.layoutParams = params
                tracker.translationY = marginRight
            }
        }
        addView(tracker)
    }

    /**
     * Resizes the pager container such that the height fits the height of the image so there is no blank space.
     */
    internal fun resizePager() {
        val binding = binding

        val pagerWidth = binding.pager.width
        // The guards wait until the pager has been laid out, an adapter is bound and at least one
        // image has set a ratio.
        if (pagerWidth == 0) return
        val adapter = pagerAdapter ?: return
        val pageRatio = adapter.pageRatio
        if (pageRatio == 0f) return

        Timber.d("Resizing pager..")
        // A ratio of 0.5 on a 1080 px pager gives a height of 540.
        val newHeight = (pageRatio * pagerWidth).toInt()
        val currentHeight = binding.pager.height
        if (newHeight != currentHeight) {
            val previousHeight = currentHeight
            Timber.d("""Updating pager height:
            |Previous: $previousHeight
            |Current: $newHeight""".trimMargin())

            binding.pager.updateLayoutParams {
                height = newHeight
            }

            // Match this view's height to the pager.
            layoutParams = layoutParams.apply {
                height = newHeight
            }
        }

        // Runs whenever the guards pass, even if the height was already right, so the callback
        // still fires once a ratio is known.
        notifyInitializeCompleted()
    }

    /**
     * Shows the header banners, headerText over the first; initCallback runs once the pager has
     * been sized to its images. The pager starts at a middle page showing the first banner, so it
     * can be swiped either way.
     */
    fun bind(headerText: String, urls: List<String>, initCallback: () -> Unit) {
        this.initCallback = initCallback
        val adapter = ViewPagerAdapter(headerText, urls, pagerLayoutObserver)
        pagerAdapter = adapter
        binding.pager.adapter = adapter
        harveyBalls.setSize(urls.size)
        // Removing the previous listener keeps a rebind from stacking listeners on the same pager.
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        if (urls.isNotEmpty()) {
            val listener = HeroViewPageChangeListener(this, urls.size)
            pageChangeListener = listener
            binding.pager.addOnPageChangeListener(listener)
            // With 5 urls the count is 500 and the middle is 250; 250 % 5 is 0, so page 250 shows
            // the first banner.
            val middle = adapter.count / 2
            binding.pager.currentItem = middle - (middle % urls.size)
            // Index 0 matches the page chosen above, which always maps to the first url.
            harveyBalls.setSelectedIndex(defaultIndex)
        }
    }

    /** Turns the banners' auto scroll on or off. */
    fun start(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    internal fun notifyInitializeCompleted() {
        Timber.d("Notifying about HeroView initialized properly!")
        // The callback runs before it is cleared, so it still fires once if it throws nothing.
        initCallback()
        initCallback = {}
    }

    companion object {
        const val defaultIndex = 0
    }

    init {
        // Inflating without attaching and then adding the view lets the binding wrap that root
        // view directly.
        val view = LayoutInflater.from(context).inflate(R.layout.slots_home_page_hero, this, false)
        addView(view)
        binding = SlotsHomePageHeroBinding.bind(view)

        attrs?.also {
            val styledAttrs: TypedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.HeroView, 0, 0)

            try {
                val isVertical: Boolean =
                    styledAttrs.getBoolean(R.styleable.HeroView_tracker_vertical_orientation, false)

                setupTracker(isVertical)
            } finally {
                // Recycling in finally releases the TypedArray even if setupTracker throws.
                styledAttrs.recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching restarts the timer, because detaching cancelled the pending post but left
        // autoScroll true.
        if (autoScroll) {
            handler.let {
                val runnable = autoScrollRunnable
                it.removeCallbacks(runnable)
                it.postDelayed(runnable, 3000L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling while detached stops the pager from advancing off screen.
        if (autoScroll) {
            handler.removeCallbacks(autoScrollRunnable)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // A size change can change the pager width, so the height is worked out again.
        if (changed) {
            // Resize pager.
            resizePager()
        }
    }
}
