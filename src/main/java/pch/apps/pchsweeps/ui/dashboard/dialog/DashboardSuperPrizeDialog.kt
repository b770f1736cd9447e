/*
 * Builds the offer dialog from its argument bundle. onCreateView keeps the binding, and
 * onViewCreated styles the primary button and wires both buttons to SylaNorDismissListener. It
 * then loads the prize image with Picasso and starts the fade. onStart stretches the window to
 * full screen over a transparent background. dashboardView and submitContentPath are looked up on
 * every access rather than stored, so they always follow the current parent and arguments.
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
import app.sylanor.SylaNorDismissListener
import com.squareup.picasso.Picasso
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DashboardSylaNorFragmentDialogBinding
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment

/**
 * The bonus chest offer shown over the dashboard: the prize image, a primary button styled from
 * the arguments (SUBMIT_TEXT, SUBMIT_TEXT_COLOR, SUBMIT_BG_COLOR, SUBMIT_BORDER_COLOR, IMAGE_URL)
 * that takes [submitContentPath] (SUBMIT_PATH), and a secondary one that turns it down; both tell
 * [dashboardView], the dashboard it is shown over (its parent, again after a restore). The
 * content fades in over ALPHA_DURATION milliseconds.
 */
class DashboardSuperPrizeDialog : DialogFragment() {

    /**
     * The dialog must be shown as a child of a DashboardFragment, or this lookup and cast fail.
     */
    val dashboardView: DashboardFragment
        get() = requireParentFragment() as DashboardFragment
    /**
     * Empty when SUBMIT_PATH is absent.
     */
    val submitContentPath: String
        get() = requireArguments().getString("SUBMIT_PATH", "")

    private var binding: DashboardSylaNorFragmentDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DashboardSylaNorFragmentDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // onCreateView has stored the binding before this runs.
        val binding = binding!!

        // A missing SUBMIT_TEXT leaves the button without text.
        binding.primaryButton.text = args.getString("SUBMIT_TEXT")
        args.getString("SUBMIT_TEXT_COLOR")?.let { binding.primaryButton.setTextColor(Color.parseColor(it)) }
        // This replaces the layout's background in every case. With neither colour given, the
        // button gets a drawable with no fill and no border.
        binding.primaryButton.background = GradientDrawable().apply {
            args.getString("SUBMIT_BG_COLOR")?.let { setColor(Color.parseColor(it)) }
            args.getString("SUBMIT_BORDER_COLOR")?.let {
                // The dimension is in pixels and truncated, so 2.75 becomes 2.
                setStroke(resources.getDimension(R.dimen.general_buttons_border).toInt(), Color.parseColor(it))
            }
        }
        // The ids 0 and 1 tell the shared listener type which button was pressed.
        binding.primaryButton.setOnClickListener(SylaNorDismissListener(this, 0))
        binding.secondaryButton.setOnClickListener(SylaNorDismissListener(this, 1))

        val imageUrl = args.getString("IMAGE_URL")
        // Without a URL the prize image keeps the layout's image.
        if (!imageUrl.isNullOrEmpty()) {
            Picasso.get().load(imageUrl).into(binding.prizeImage)
        }

        // The alpha is set to 0 first so the fade starts from invisible. A missing ALPHA_DURATION
        // reads as 0, and the content then appears at once.
        binding.content.alpha = 0f
        binding.content.animate().alpha(1f).setDuration(args.getLong("ALPHA_DURATION")).start()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
