package pch.apps.pchsweeps.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import app.functions.utils.ProgressDialogShower
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout
import pch.apps.pchsweeps.dagger.util.ActivityHandler

/**
 * The app's progress dialog: the balloon loader in a window of its own, full-screen and see-through,
 * over whatever window of the activity that the handler holds is on top (the screen, or a dialog).
 * setProgress gives the time in milliseconds after which a shown loader takes itself down; 0 keeps
 * it up until dismiss.
 */
class PCHAppProgressDialogImpl(private val activityHandler: ActivityHandler) : PCHAppProgressDialog {

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }
    private var loader: Dialog? = null
    private var progress: Long = 0L
    private var enabled = true

    override fun setProgress(progress: Long) {
        this.progress = progress
    }

    override fun show() {
        // A window is built on the main thread: shown from another (a path's refresh on an io thread), it is posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(ProgressDialogShower(this))
            return
        }
        if (!enabled) return
        val activity = activityHandler.activity ?: return
        if (activity.isFinishing) return
        if (loader == null) {
            loader = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar).apply {
                setContentView(BalloonLoaderLayout(activity))
                setCancelable(false)
                show()
            }
        }
        handler.removeCallbacks(dismissRunnable)
        if (progress > 0L) handler.postDelayed(dismissRunnable, progress)
    }

    override fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { dismiss() }
            return
        }
        handler.removeCallbacks(dismissRunnable)
        // A window the system has already closed with its activity (its decor has left its view
        // root) is not dismissed again.
        loader?.takeIf { it.window?.decorView?.parent != null }?.dismiss()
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
