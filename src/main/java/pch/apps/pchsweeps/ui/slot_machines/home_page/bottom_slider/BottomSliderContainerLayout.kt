/*
 * Hosts the bottom slider's ViewPager between left and right arrow buttons and fills its pages
 * with scoreboard data. A page change listener records the selected page, forwards it to the pager
 * and refreshes the arrows, which are enabled and bright only when a previous or next page exists.
 * setupData formats the prize titles from a ScoreboardsInfo and pushes scores, winners and
 * play-button state into the tournament totals, leaderboard, winners and all-time totals pages.
 * setupListener hands a play-button listener to the pager.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.slider.BottomSliderClickListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotsHomePageSliderBinding
import pch.apps.pchsweeps.mvp.model.slot_machines.ScoreboardsInfo

class BottomSliderContainerLayout : RelativeLayout {

    companion object {
        private const val START_PAGE = 0
    }

    val binding: SlotsHomePageSliderBinding

    /**
     * Becomes true once onLayout has applied the arrow offsets.
     */
    private var translationsApplied = false
    var currentPage: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        LayoutInflater.from(context).inflate(R.layout.slots_home_page_slider, this)

        // Binding to this layout works because inflate with this as root attaches the slider
        // layout's views directly under it.
        binding = SlotsHomePageSliderBinding.bind(this)

        currentPage = START_PAGE
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentPage in step with the pager before the arrows are recomputed.
                currentPage = position
                binding.viewPager.onPageSelected(position)
                updateNavigationButtons()
            }
        })
        // This runs once at construction so the arrows match the start page before any swipe. It
        // reads and casts the pager's adapter, so the adapter must already be set when this layout
        // is built.
        updateNavigationButtons()
        binding.leftArrow.setOnClickListener(BottomSliderClickListener(this, 0))
        binding.rightArrow.setOnClickListener(BottomSliderClickListener(this, 1))
    }

    /**
     * Example: with a count of 4, page 0 disables and dims the left arrow to white_40, and page 3
     * does the same to the right arrow. Pages 1 and 2 enable both arrows.
     */
    private fun updateNavigationButtons() {
        with (binding.viewPager) {
            val hasPrevious = currentItem > 0
            with (binding.leftArrow) {
                isEnabled = hasPrevious
                setColorFilter(ContextCompat.getColor(context, if (hasPrevious) R.color.white_100 else R.color.white_40))
            }
            val hasNext = currentItem < (adapter as BottomSliderViewPager.BottomSliderPagerAdapter).count - 1
            with (binding.rightArrow) {
                isEnabled = hasNext
                setColorFilter(ContextCompat.getColor(context, if (hasNext) R.color.white_100 else R.color.white_40))
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!translationsApplied) {
            // Heights stay zero until the arrows are measured. The upward shift by each arrow's
            // own height is applied only once both have real heights, and the flag stops it from
            // being redone on later layouts.
            if (binding.rightArrow.height > 0 && binding.leftArrow.height > 0) {
                translationsApplied = true
                with(binding.leftArrow) {
                    translationY = -height.toFloat()
                }
                with(binding.rightArrow) {
                    translationY = -height.toFloat()
                }
            }
        }
    }

    /**
     * Each of the two titles joins a prize string with an ending string when its winner list is
     * empty, or otherwise with a plural intro chosen by the winner count. For example, two drawing
     * winners select the plural form for quantity 2.
     */
    internal fun setupData(info: ScoreboardsInfo) {
        val yesterdaysCashPrize = context.getString(R.string.bottom_slider_yesterday_winnings, info.yesterdaysCashPrize)
        val yesterdayWinnersString = if (info.yesterdayWinners.isEmpty())
            resources.getString(R.string.bottom_slider_yesterday_score_endings)
        else
            resources.getQuantityString(R.plurals.bottom_slider_yesterday_score_intro, info.yesterdayWinners.size)
        val secondTitle =  "$yesterdaysCashPrize $yesterdayWinnersString"
        val yesterdaysDrawingCashPrize = context.getString(R.string.bottom_slider_yesterday_daily_drawing_winnings, info.yesterdaysDrawingCashPrize)
        val yesterdaysDrawingWinnersString = if (info.yesterdayDrawingWinners.isEmpty())
            resources.getString(R.string.bottom_slider_yesterday_daily_drawing_endings)
        else
            resources.getQuantityString(R.plurals.bottom_slider_yesterday_daily_drawing_intro, info.yesterdayDrawingWinners.size)
        val firstTitle = "$yesterdaysDrawingCashPrize $yesterdaysDrawingWinnersString"

        with(binding.viewPager) {
            // Latest Data Calls
            tournamentTotals.apply {
                setupPlayButton(info.isUserNew)
                binding.firstTotal.text = info.userCurrentScore
                binding.secondTotal.text = StringUtils.formatNumber(info.userTournamentTokens.toLong())
                binding.scoreBox.setFirstScore(info.userCurrentHighScore)
                var yesterday: String
                var title: String
                // Only more than one winner today switches to the multiple-winnings strings and
                // enables multiple scores. Zero or one winner uses the single-winner strings.
                if (info.winnersToday > 1) {
                    yesterday = context.getString(R.string.bottom_slider_todays_multiple_winnings, info.todaysCashPrize)
                    title = resources.getString(R.string.bottom_slider_todays_multiple_winnings_title)
                    binding.scoreBox.enableMultipleScores()
                } else {
                    yesterday = context.getString(R.string.bottom_slider_todays_winnings, info.todaysCashPrize)
                    title = resources.getString(R.string.bottom_slider_todays_winnings_title)
                }
                binding.scoreBox.setSubtitle(yesterday)
                binding.scoreBox.updateSecondScoreboard(title, info.currentHighScorers)
                binding.tokenEarner.setAmount(info.tokensToEntry, info.userDailyTokens, info.todaysDrawingCashPrize)
            }
            leaderboard.apply {
                setupPlayButton(info.isUserNew)
                binding.title.text = info.userCurrentHighScore
                // The safe calls leave the leaderboard list untouched when its adapter is null.
                scoresAdapter?.setItems(info.currentHighScorers)
                scoresAdapter?.notifyDataSetChanged()
            }
            // Yesterday Data Calls
            winners.apply {
                setupPlayButton(info.isUserNew)
                binding.secondWinners.setup(info.yesterdayWinners)
                binding.secondTitle.text = secondTitle
                binding.firstWinners.setup(info.yesterdayDrawingWinners)
                binding.firstTitle.text = firstTitle
                // The drawing winners list stops flipping each time data is set.
                binding.firstWinners.setAnimationEnabled(false)
            }
            // All Time Data Calls
            allTimeTotals.apply {
                // Inside apply, binding and adapter resolve to the AllTimeTotalsView's own
                // members, which are both set during its construction.
                setupPlayButton(info.isUserNew)
                binding.title.text = info.userAllTimeHighScore
                // The list is replaced and then fully redrawn by notifyDataSetChanged.
                adapter.setItems(info.allTimeHighScorers)
                adapter.notifyDataSetChanged()
            }
        }
    }

    internal fun setupListener(listener: PlayButtonInterface) {
        binding.viewPager.setPlayButtonListener(listener)
    }
}
