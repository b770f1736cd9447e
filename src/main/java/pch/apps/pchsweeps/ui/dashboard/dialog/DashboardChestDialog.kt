/*
 * Fills a full-screen dialog from its argument bundle. onCreateView keeps the binding,
 * onViewCreated reads the arguments into the views, and onStart makes the window transparent and
 * full size so only the layout's own content shows. The binding lives from onCreateView until
 * onDestroyView clears it.
 */
package pch.apps.pchsweeps.ui.dashboard.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DashboardChestFragmentDialogBinding
import pch.apps.pchsweeps.ui.dashboard.util.getChestDrawable

/**
 * Shown when the player taps a mission's chest tracker: the mission's chest, how many cards
 * unlock it (total_cards) and a background gradient from background_start_color to
 * background_end_color. The button and the close image dismiss it.
 */
class DashboardChestDialog : DialogFragment() {

    /**
     * Non-null only while the fragment's view exists.
     */
    private var binding: DashboardChestFragmentDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DashboardChestFragmentDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Safe to unwrap because onCreateView has already stored the binding before onViewCreated
        // runs.
        val binding = binding!!

        // Without global_mission_id the chest image keeps whatever the layout sets.
        args.getString("global_mission_id")?.let { missionId ->
            val chestIcons = resources.obtainTypedArray(R.array.chest_icons)
            binding.chestImage.setImageDrawable(chestIcons.getChestDrawable(missionId))
            // The drawable is taken out first, so the TypedArray can be recycled right after.
            chestIcons.recycle()
        }
        // getInt gives 0 when total_cards is absent, so the title then reads 0 cards.
        binding.titleText.text = getString(R.string.chest_unlockable_in_d_cards, args.getInt("total_cards").toString())

        val startColor = args.getString("background_start_color")
        val endColor = args.getString("background_end_color")
        // Both colours are needed. If either is missing or empty, the content keeps its layout
        // background.
        if (!startColor.isNullOrEmpty() && !endColor.isNullOrEmpty()) {
            binding.content.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            )
        }

        binding.actionButton.setOnClickListener { dismiss() }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The let skips this when there is no dialog window.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed views.
        binding = null
    }
}
