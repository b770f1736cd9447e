package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashEnterViewBinding

class EnterView : ConstraintLayout {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context,
      attrs, defStyleAttr) {
    binding = DailyCashEnterViewBinding.inflate(LayoutInflater.from(context), this)

    // The progress view and its title start transparent. The message is opaque but stays unseen
    // until its parent fades in.
    with(binding) {
      drawingInProgressBarView.run {
        alpha = 0f
        titleText.alpha = 0f
        messageText.alpha = 1f
      }
    }

    // Enabled but fully transparent, so it can take input before it is shown.
    with(binding.enterProcessingView.tapToEnterTextView) {
      isEnabled = true
      alpha = 0f
    }
    with(binding.enterProcessingView.processingTextView) {
      alpha = 0f
    }

    with(binding) {
      starsView.run { setup(star2) }
      // Both this button and the confirmation tap go to onTap. Nothing here calls onCancel, and
      // taps are ignored until a listener is set.
      pastWinnersBtn.setOnClickListener {
        onButtonTapListener?.onTap()
      }
      confirmationView.setOnTapButtonListener(object : ConfirmationView.OnTapButtonListener {
        override fun onTapButton() {
          onButtonTapListener?.onTap()
        }
      })
    }
  }

  interface OnButtonTapListener {
    fun onTap()
    fun onCancel()
  }

  fun setOnButtonTapListener(onButtonTapListener: OnButtonTapListener) {
    this.onButtonTapListener = onButtonTapListener
  }

  val confirmationTV: TextView
    get() = binding.confirmationTV
  val confirmationView: ConfirmationView
    get() = binding.confirmationView
  val enterProcessingView: DailyCashTapToEnterView
    get() = binding.enterProcessingView
  val drawingInProgressBarView: DailyCashDrawingInProgressView
    get() = binding.drawingInProgressBarView
  val pastWinnersBtn: AnimatedButton
    get() = binding.pastWinnersBtn
  val bellIV: ImageView
    get() = binding.bellIV
  val descriptionIV: ImageView
    get() = binding.descriptionIV
  val starsView: StarsView
    get() = binding.starsView
  /**
   * The entries progress bar sits inside the confirmation view, not directly in this layout.
   */
  val entriesPB: DailyCashProgressBarView
    get() = binding.confirmationView.entriesPB


  fun setDescriptionImage(url: String){
    // An empty url leaves the current image. A failed load shows the coins icon.
    if (url.isNotEmpty()) {
      val image = binding.descriptionIV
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
