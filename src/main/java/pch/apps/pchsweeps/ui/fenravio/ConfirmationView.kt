/*
 * Fills in the daily cash confirmation page from an inflated binding and reports taps on its back
 * to lobby button. bindEntries is the one entry point for content. It colors and fills the
 * greeting, sets up the chest icon and divider from the next chest data, and then picks one of two
 * layouts for when entries are full. When entries reach the maximum in this session, the greeting
 * and next session texts are left transparent so ConfirmationTransitionAnimator.fadeInPhase can
 * fade them in.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashConfirmationViewBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.ui.dashboard.util.getChestDrawable

class ConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The click handler set in init calls this listener; while it is null, taps are ignored.
     */
    var tapButtonListener : OnTapButtonListener?=null

    /**
     * Inflating with this view as root attaches the layout's views to this ConstraintLayout during
     * construction.
     */
    val binding =
        DailyCashConfirmationViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.backToLobby.setOnClickListener {
            tapButtonListener?.onTapButton()
        }
    }

    private fun setBackButtonTextColor(color: String) {
        binding.backToLobby.setTextColor(color)
    }

    private fun setTotalEntriesEarnedColor(color: String) {
        binding.progressBar.totalEntriesTV.setTextColor(color.toColorInt())
    }

    /**
     * With an empty globalMissionId, the icon and divider keep their current look and visibility.
     */
    private fun setupChest(nextCarouselChest: NextCarouselChestData) {
        if (nextCarouselChest.globalMissionId.isNotEmpty()) {
            val chestIcons = resources.obtainTypedArray(R.array.chest_icons)
            val chestDrawable = chestIcons.getChestDrawable(nextCarouselChest.globalMissionId)
            binding.icon.setImageDrawable(chestDrawable)
            // The typed array is recycled right after the drawable is read from it.
            chestIcons.recycle()
            binding.icon.isVisible = true

            val startColor = nextCarouselChest.trackerInfoPopUpStartColor.toColorInt()
            val endColor = nextCarouselChest.trackerInfoPopUpEndColor.toColorInt()
            // The divider's background must be a GradientDrawable, or this cast throws; its
            // gradient runs from the start color to the end color.
            val drawable = binding.divider.background as GradientDrawable
            drawable.colors = intArrayOf(startColor, endColor)
            binding.divider.isVisible = true
        }
    }

    /**
     * Every color string must be one toColorInt can parse, such as #RRGGBB; otherwise parsing
     * throws.
     */
    fun bindEntries(
        userName: String,
        textColor: String,
        backButtonTextColor: String,
        entriesData: EntriesData,
        nextCarouselChestData: NextCarouselChestData
    ) {
        entriesData.apply {
            // This tests equality only, so currentEntries above maxEntries counts as not all
            // collected.
            val isAllEntriesAreCollected = currentEntries == maxEntries
            goodLuckTV.setTextColor(textColor.toColorInt())
            // The user name is passed through truncateName with a limit of 23 before it goes into
            // the message.
            val nickname = StringUtils.truncateName(23, userName, addElipsesOnTrunc = true)
            val messageRes =
                if (isAllEntriesAreCollected) R.string.fenravio_confirmation_congrats_all_entries else R.string.fenravio_confirmation_congrats_session_completed
            goodLuckTV.text = resources.getString(messageRes, nickname)
            setBackButtonTextColor(backButtonTextColor)
            setTotalEntriesEarnedColor(textColor)
            setupChest(nextCarouselChestData)
            // Example: previous 5, current 5, max 5 takes the first branch; previous 3, current 5,
            // max 5 takes the second; current 4, max 5 matches neither, so only the settings made
            // above apply.
            when {
                // Entries were already full before this session: the come back text is made
                // opaque, the icon and divider are hidden even if setupChest showed them, and the
                // bar shows its completed state.
                previousEntries == currentEntries && currentEntries == maxEntries -> {
                    openNextChestTV.setText(R.string.fenravio_confirmation_next_session)

                    comeBackTV.setTextColor(textColor.toColorInt())
                    comeBackTV.alpha = 1f

                    binding.icon.isVisible = false
                    binding.divider.isVisible = false

                    entriesPB.showCompletedState()
                }

                // Entries were filled in this session: the greeting and next session texts start
                // transparent for the fade-in phase, and comeBackTV's alpha is left unchanged.
                previousEntries != currentEntries && currentEntries == maxEntries -> {
                    openNextChestTV.setText(R.string.fenravio_confirmation_next_session)

                    comeBackTV.setTextColor(textColor.toColorInt())
                    goodLuckTV.alpha = 0f
                    openNextChestTV.alpha = 0f

                    binding.icon.isVisible = false
                    binding.divider.isVisible = false
                }
            }
        }
    }

    /**
     * These getters read the binding on every call, so bindEntries and the animators work on the
     * same views.
     */
    val openNextChestTV: TextView get() = binding.titleText
    val entriesPB: DailyCashProgressBarView get() = binding.progressBar
    val comeBackTV: TextView get() = binding.statusText
    val goodLuckTV: TextView get() = binding.messageText

    fun setOnTapButtonListener(listener : OnTapButtonListener){
        tapButtonListener = listener
    }

    interface OnTapButtonListener{
        fun onTapButton()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
