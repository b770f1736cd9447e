package pch.apps.pchsweeps.ui.fenravio

import android.os.Handler
import android.view.View
import android.widget.ImageView
import pch.apps.libraries.ui.widgets.sound.SoundPlayer

/**
 * soundPlayer may be null, in which case no balloon sound is scheduled.
 */
class DailyCashBalloonsAnimator(
    balloonsViews: ImageView,
    var soundPlayer: SoundPlayer?
) {
    val balloonsView: View = balloonsViews
    val handler = Handler()
    var pendingRunnable: Runnable? = null
}
