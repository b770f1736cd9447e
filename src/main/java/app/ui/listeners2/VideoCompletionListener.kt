package app.ui.listeners2

import android.media.MediaPlayer
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.activity.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A listener that is invoked when the video playback is complete.
 * `vastViewController` The view controller that plays the video.
 */
class VideoCompletionListener(val vastViewController: DraraTixVastViewController) :
        MediaPlayer.OnCompletionListener {
    /**
     * Only the first completion does anything, because l0 is checked and then set before the
     * coroutine is launched, so repeated completion callbacks do not launch it again.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (vastViewController.l0) {
            return
        }

        vastViewController.l0 = true
        vastViewController.launch(
            block = e0_2(vastViewController, true, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
