package pch.apps.pchsweeps.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import pch.apps.libraries.ui.widgets.BalloonLoaderLayout
import pch.apps.pchsweeps.dagger.util.ActivityHandler

/**
 * The app's progress dialog: the balloon loader laid over the content of the activity that the
 * handler holds, or of the window (a dialog's) that holds the view it is shown over. setProgress
 * gives the time in milliseconds after which a shown loader takes itself down; 0 keeps it up until
 * dismiss.
 */
class PCHAppProgressDialogImpl(private val activityHandler: ActivityHandler) : PCHAppProgressDialog {

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }
    private var loader: BalloonLoaderLayout? = null
    private var progress: Long = 0L
    private var enabled = true

    override fun setProgress(progress: Long) {
        this.progress = progress
    }

    override fun show() {
        show(activityHandler.activity?.window?.decorView ?: return)
    }

    override fun show(over: View) {
        if (!enabled) return
        val activity = activityHandler.activity ?: return
        if (activity.isFinishing) return
        if (loader == null) {
            val content = over.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
            loader = BalloonLoaderLayout(activity).also {
                content.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        handler.removeCallbacks(dismissRunnable)
        if (progress > 0L) handler.postDelayed(dismissRunnable, progress)
    }

    override fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        loader?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loader = null
    }

    override fun disable() {
        enabled = false
        dismiss()
    }

    override fun enable() {
        enabled = true
    }

    override fun destroy() {
        dismiss()
        progress = 0L
    }
}
