package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.libraries.ui.databinding.AlertDialogRootViewBinding
import app.popups.GenericDialogKeyListener
import com.unity3d.services.ads.operation.show.a_2

/**
 * A middleware class that handles the creation of a "generic dialog"
 *
 * [View] based. This is helpful when developing a dialog that is app-dependent
 *
 * @param context               The context to which this will be created from.
 * @param listener              Optional: An event callback contract to broadcast [onCancel] and [onComplete] events
 * @property completeCallback   Optional: A listener to implement and override when a non-event approach is desired
 *
 * Note:
 * [completeCallback] is designed for hooks with only one singular call-action; use this instead of an event contract
 *
 * See [BasicDialogFactory] for a similar cleaner approach.
 */
abstract class GenericDialog(open val context: Context, open var listener: GenericDialogListener?, animationResId: Int?) {

    val dialog = AppCompatDialog(context)

    init {
        // These listeners keep showing in step with dismissals that bypass dismissDialog.
        dialog.setOnShowListener {
            this.showing = true
        }
        dialog.setOnDismissListener {
            this.showing = false
        }
        // Set before the window is shown so the animation applies from the first show.
        if (animationResId != null) {
            dialog.window?.attributes?.windowAnimations = animationResId
        }
    }

    /**
     * Screen size is read once at construction, so a later rotation does not resize the
     * ratio-based window.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels

    val screenHeight = context.resources.displayMetrics.heightPixels

    val rootBinding = AlertDialogRootViewBinding.inflate(LayoutInflater.from(context))

    protected val rootLayout: ConstraintLayout = rootBinding.root

    init {
        val rootView = rootBinding.root
        rootBinding.btnClose.setOnClickListener {
            listener?.onComplete(false)
            close()
        }
        // The subclass content is set up once the root view is attached
        rootView.post(a_2(1, this, rootView))
    }

    constructor(context: Context, listener: GenericDialogListener? = null): this(context, listener, null)
    /**
     * The callback listener needs this, so it can only be created after the primary constructor
     * has finished.
     */
    constructor(context: Context, onCancel: (() -> Unit)?, onResult: ((Boolean) -> Unit)?, animationResId: Int?): this(context, null, animationResId) {
        completeCallback = null
        listener = CallbackGenericDialogListener(onCancel, onResult, this)
    }

    var showing: Boolean = false

    var created = false

    var pending = false

    /**
     * A callback implementation if desired in a non-event environment
     */
    open var completeCallback: (() -> Unit)? = null

    /**
     * Invoke's if the back button is pressed. Returns [Boolean] value on how the back will hand off
     *
     * Set to null for default back behavior
     */
    open var backPressHandler: (() -> Boolean)? = null

    /**
     * The width ratio relative the devices dimensions (0-1f).
     *
     * Use -1 for wrap-content
     */
    abstract val widthRatio: Float

    /**
     * The height ratio relative the devices dimensions (0-1f)
     *
     * Use -1 for wrap-content
     */
    abstract val heightRatio: Float

    /**
     * Retrieves the content-view container
     */
    abstract fun getContentView(): View

    /**
     * Returns if the dialog can close; dictates the visibility of the close button
     */
    open fun isClosable(): Boolean = true

    /**
     * Assumes getContentView returns a ViewGroup; anything else throws ClassCastException.
     */
    @CallSuper
    open fun addContent(view: View) {
        getContentView().let {
            (it as ViewGroup).addView(view)
        }
    }

    open fun removeContent(view: View) {
        getContentView().let {
            (it as ViewGroup).removeView(view)
        }
    }

    @CallSuper
    open fun close() {
        // Remove all the views in the window instead of simply removing the dialog view
        dialog.window?.let {
            (it.decorView as ViewGroup).removeAllViews()
        }
        // The window's views are removed first, so the dialog cannot simply be shown again after
        // close.
        dismissDialog()
    }

    @CallSuper
    open fun dismissDialog() {
        this.showing = false
        this.dialog.dismiss()
    }

    fun show() {
        // Window setup runs on the first show only; later calls just show the dialog again.
        if (!created) {
            dialog.setOnKeyListener(GenericDialogKeyListener(this, dialog))
            // Back is not allowed to cancel the dialog, so back presses are left to the key
            // listener.
            dialog.setCancelable(false)
            dialog.setContentView(rootLayout)
            if (!isClosable()) {
                rootBinding.btnClose.visibility = View.GONE
            }
            val generatedWindow = dialog.window
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window = WindowManager.LayoutParams()
            generatedWindow?.let { window.copyFrom(it.attributes) }
            window.apply {
                // A ratio of 0 means match parent and -1 means wrap content; any other value
                // scales the screen size, e.g. 0.95 of 1080 px gives 1026 px.
                this.width = when {
                    this@GenericDialog.widthRatio == 0f -> WindowManager.LayoutParams.MATCH_PARENT
                    this@GenericDialog.widthRatio == -1f -> WindowManager.LayoutParams.WRAP_CONTENT
                    else -> (this@GenericDialog.screenWidth * this@GenericDialog.widthRatio).toInt()
                }
                this.height = when {
                    this@GenericDialog.heightRatio == 0f -> WindowManager.LayoutParams.MATCH_PARENT
                    this@GenericDialog.heightRatio == -1f -> WindowManager.LayoutParams.WRAP_CONTENT
                    else -> (this@GenericDialog.screenHeight * this@GenericDialog.heightRatio).toInt()
                }
            }
            // The attributes are copied, edited and assigned back so the window picks up the new
            // size.
            dialog.window?.attributes = window
            // A wrap-content side takes the content's size: the content frame, stretched between its
            // constraints, would have none there.
            rootBinding.topFrame.layoutParams = rootBinding.topFrame.layoutParams.apply {
                if (this@GenericDialog.widthRatio == -1f) width = ViewGroup.LayoutParams.WRAP_CONTENT
                if (this@GenericDialog.heightRatio == -1f) height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            created = true
        }
        dialog.show()
        showing = true
    }

    /**
     * Called through a post after binding, not while the constructor is running.
     */
    abstract fun setupView(rootView: View)

    /**
     * [onComplete] gets this dialog's class name when the dialog completes (a success also runs
     * [completeCallback]); [titleResource] titles the dialog window and [styleResource] is the
     * theme of the dialog.
     */
    constructor(
        context: Context,
        listener: GenericDialogListener? = null,
        titleResource: Int? = null,
        styleResource: Int? = null,
        onComplete: ((String) -> Unit)? = null
    ) : this(context, listener, animationResId = null) {
        if (listener == null) {
            this.listener = CallbackGenericDialogListener(null, { onComplete?.invoke(this::class.java.name) }, this)
        }
        titleResource?.let { dialog.setTitle(it) }
        styleResource?.let { dialog.context.setTheme(it) }
    }
}
