/*
 * Shows the first still frame of a chest-unlock animation for a mission label as a shared-element
 * destination, then closes itself. onCreate reads the label from the intent and moves up to four
 * layout guidelines to label-specific percentages. It then loads the matching frame from assets
 * and, once the enter transition ends, finishes after a further second.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.transition.Transition
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import pch.apps.pchsweeps.databinding.TreasureChestTransitionActivityBinding

class TreasureChestTransitionActivity : AppCompatActivity() {
	lateinit var binding: TreasureChestTransitionActivityBinding

	companion object {
		/**
		 * Keys are the lowercased globalMissionId; each value is the frame file inside that
		 * label's own asset folder.
		 */
		val frameAssetNames = mapOf(
			"a" to "GUEST_CHEST_A__firstFrame.png",
			"b" to "GUEST_CHEST_B__firstFrame.png",
			"1" to "App_A_plain_frame.png",
			"2" to "img_16.png",
			"3" to "App_C_plain_frame.png",
			"4" to "App_D_plain_frame.png",
			"5" to "App_E_plain_frame.png",
			"6" to "App_F_plain_frame.png",
			"7" to "AppG_frame_One.png",
			"8" to "AppH_frame_One.png"
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = TreasureChestTransitionActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		val label = intent.getStringExtra("globalMissionId")?.lowercase()

		var firstGuideline = 0.0f
		var firstOffset = 0.0f
		var secondGuideline = 0.0f
		var secondOffset = 0.0f
		// Labels with no branch here, such as "1" to "3" or null, keep every guideline at its
		// layout value, though a frame is still looked up for them.
		when (label) {
			"a", "b" -> {
				firstGuideline = 0.387f
				secondGuideline = 0.842f
				firstOffset = 0.216f
				secondOffset = 0.795f
			}

			"4", "5" -> {
				firstGuideline = 0.402f
			}

			"6" -> {
				firstGuideline = 0.387f
				firstOffset = 0.245f
				secondOffset = 0.810f
			}

			"7" -> {
				firstGuideline = 0.380f
				secondGuideline = 0.860f
				firstOffset = 0.157f
				secondOffset = 0.830f
			}

			"8" -> {
				firstGuideline = 0.378f
				secondGuideline = 0.850f
				firstOffset = 0.147f
				secondOffset = 0.806f
			}
		}

		// Zero means unset, so a guideline is moved only when its branch assigned it a value. For
		// "6", secondGuideline stays 0 and guidelineOne keeps its layout percent.
		@Suppress("KotlinConstantConditions")
		if (firstGuideline != 0.0f) binding.guidelineFour.setGuidelinePercent(firstGuideline)

		@Suppress("KotlinConstantConditions")
		if (secondGuideline != 0.0f) binding.guidelineOne.setGuidelinePercent(secondGuideline)

		@Suppress("KotlinConstantConditions")
		if (firstOffset != 0.0f) binding.guidelineTwo.setGuidelinePercent(firstOffset)

		@Suppress("KotlinConstantConditions")
		if (secondOffset != 0.0f) binding.guidelineThree.setGuidelinePercent(secondOffset)

		// A null label, or one absent from the map, puts "null" into the path. Opening then fails
		// with an IOException that the catch below swallows, leaving the image unset.
		val firstFrame = "lottie/treasure_chest_unlock/$label/${frameAssetNames[label]}"
		var bitmap: Bitmap? = null
		try {
			resources.assets.open(firstFrame).use { inputStream ->
				bitmap = BitmapFactory.decodeStream(inputStream)
			}
		} catch (_: IOException) {
		}

		// decodeStream can also return null for data it cannot decode; both kinds of failure leave
		// the layout's own image in place.
		if (bitmap != null) binding.imageView.setImageBitmap(bitmap)

		val sharedElementEnterTransition = window.sharedElementEnterTransition
		sharedElementEnterTransition.duration = 350

		sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
			override fun onTransitionStart(transition: Transition) {}
			override fun onTransitionEnd(transition: Transition) {
				// The activity stays open for the 350 ms transition plus this 1000 ms pause before
				// closing.
				Handler().postDelayed({
					finish()
				}, 1000)
			}

			override fun onTransitionCancel(transition: Transition) {}
			override fun onTransitionPause(transition: Transition) {}
			override fun onTransitionResume(transition: Transition) {}
		})
	}
}
