/*
 * Builds the daily cash entry panel from a binding. The constructor hides the drawing-progress
 * view and both tap-to-enter texts by alpha and sets up the stars. It also sends the Past Winners
 * and confirmation button taps to one optional listener. Getters expose the bound children so
 * animators and the screen can drive them, bindEntries fills the confirmation page, and
 * setDescriptionImage loads a picture with Picasso.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashEnterViewBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData

class EnterView : ConstraintLayout {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context,
      attrs, defStyleAttr) {
    binding = DailyCashEnterViewBinding.inflate(LayoutInflater.from(context), this)

    with(binding) {
      drawingInProgressBarView.run {
        // Hidden by alpha only, so the view still takes part in layout and can be faded in without
        // a relayout.
        alpha = 0f
        titleText.alpha = 0f
        binding.messageText.alpha = 1f
      }
    }

    // Both tap-to-enter texts start at alpha zero; the title stays enabled while transparent.
    with(binding.tapToEnter.tapToEnterTextView) {
      isEnabled = true
      alpha = 0f
    }
    with(binding.tapToEnter.processingTextView) {
      alpha = 0f
    }

    with(binding) {
      starsView.run { setup(star2) }
      // Past Winners goes to onTap, the confirmation's back to lobby to onCancel; taps are ignored
      // until a listener is set.
      pastWinnersBtn.setOnClickListener {
        onButtonTapListener?.onTap()
      }
      confirmationView.setOnTapButtonListener(object : ConfirmationView.OnTapButtonListener {
        override fun onTapButton() {
          onButtonTapListener?.onCancel()
        }
      })
    }
  }

  interface OnButtonTapListener {
    fun onTap()
    fun onCancel()
  }

  /**
   * There is one listener slot, so each call replaces the previous listener.
   */
  fun setOnButtonTapListener(onButtonTapListener: OnButtonTapListener) {
    this.onButtonTapListener = onButtonTapListener
  }

  /**
   * Each getter reads the binding on every call and returns the inflated child itself.
   */
  val confirmationTV: TextView
    get() = binding.titleText
  val confirmationView: ConfirmationView
    get() = binding.confirmation
  val enterProcessingView: DailyCashTapToEnterView
    get() = binding.tapToEnter
  val drawingInProgressBarView: DailyCashDrawingInProgressView
    get() = binding.drawingInProgress
  val pastWinnersBtn: AnimatedButton
    get() = binding.enterButton
  val bellIV: ImageView
    get() = binding.icon
  val descriptionIV: ImageView
    get() = binding.backgroundImage
  val starsView: StarsView
    get() = binding.stars
  /**
   * Reaches into ConfirmationView's own child rather than a view of this layout.
   */
  val entriesPB: DailyCashProgressBarView
    get() = binding.confirmation.entriesPB


  /**
   * Fills the confirmation page with the user's entries and next chest. A user who entered before
   * sees it at once; for a new entry it stays hidden until the entry animation fades it in.
   */
  fun bindEntries(
    userName: String,
    previouslyEntered: Boolean,
    primaryColor: String,
    secondaryColor: String,
    entriesData: EntriesData,
    nextCarouselChestData: NextCarouselChestData
  ) {
    confirmationView.bindEntries(userName, primaryColor, secondaryColor, entriesData, nextCarouselChestData)
    // INVISIBLE rather than GONE keeps the page's space, so revealing it later does not shift the
    // surrounding layout.
    confirmationView.visibility = if (previouslyEntered) View.VISIBLE else View.INVISIBLE
  }

  fun setDescriptionImage(url: String){
    // An empty URL leaves the current image as it is; a failed load shows the coins icon instead.
    if (url.isNotEmpty()) {
      val image = binding.backgroundImage
      val error = R.drawable.icon_coins
      Picasso.get()
        .load(url)
        .error(error)
        .into(image)
    }
  }

  companion object {
    const val INITIAL_STATE = 0
  }

  private lateinit var binding: DailyCashEnterViewBinding
  private var onButtonTapListener: OnButtonTapListener? = null
}
