package app.ui.listeners2

import android.media.MediaPlayer
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.r_2
import kotlinx.coroutines.launch

/**
 * A listener that is invoked whenever an error occurs while the video is playing.
 *
 *  `vastViewController` The view controller that plays the video.
 */
class VideoErrorListener(val vastViewController: DraraTixVastViewController) :
        MediaPlayer.OnErrorListener {
    /**
     * Returns true so the player treats the error as handled. The steps run in order: launch c,
     * launch d, log the error with severity 3, call X, then launch e.
     */
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        DraraTixLog.e("There was an error trying to play the video.")
        vastViewController.launch(
            block = DraraTixVastViewController.c(vastViewController, null)
        )
        vastViewController.launch(
            block = DraraTixVastViewController.d(vastViewController, null)
        )

        // Error logging
        vastViewController.T.a(r_2.HYPRErrorTypeVastPlayerError,
            "There was an error trying to play the video for ad id: ${vastViewController.g0}", 3)
        vastViewController.X()
        vastViewController.launch(
            block = DraraTixVastViewController.e(vastViewController, null)
        )
        return true
    }
}
