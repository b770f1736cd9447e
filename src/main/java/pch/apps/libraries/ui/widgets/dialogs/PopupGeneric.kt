/*
 * Shows a dialog whose title, two subtitles, icon, background image and zero, one or two action
 * buttons are filled in from fields during onCreate, and reports the user's choice as an integer
 * to an optional listener. The constructors choose the button count, the texts and sometimes the
 * layout. Fields such as the colors, icon and image URLs and isCloseButtonHidden are read only in
 * onCreate, so they must be set before the dialog is first shown. Each button click sends its code
 * and then dismisses, and dismiss drops the listener. Back sends 5 but leaves the dialog open.
 */
package pch.apps.libraries.ui.widgets.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.base.LifeCycleView

import timber.log.Timber

open class PopupGeneric : Dialog, LifeCycleView {
    lateinit var closeButton: View
    var button1: TextView? = null
    var button2: TextView? = null
    var button3: TextView? = null
    var subTitleView: TextView? = null
    protected var iconView: ImageView? = null
    private var backgroundImageView: ImageView? = null
    /**
     * Receives the result codes: 0 from the close button, 3 from button1, 1 from button2, 2 from
     * button3 and 5 from the back key. It is set to null by dismiss.
     */
    internal var listener: GenericDlgCompleteListener? = null
    @JvmField
    protected var iconDrawable: Drawable? = null
    var isCloseButtonHidden = false
    /**
     * Parsed by Color.parseColor in styleButton, for example "#FF0000". A null or empty value
     * keeps the layout's color, and a string that cannot be parsed throws.
     */
    var textColor: String? = null
    @JvmField
    var strokeColor: String? = null
    var fillColor: String? = null
    /**
     * Set only by the constructors. onCreate uses it to choose which button row is shown and which
     * buttons are wired.
     */
    private var numberOfButtons = NumberOfButtons.ONE_BUTTON
    var iconUrl: String = ""

    /**
     * Layout inflated in onCreate.
     */
    var layoutRes = R.layout.popup_generic
    /**
     * The value -1 means loadIcon sets no error image.
     */
    var errorResId = -1
    var imageUrl: String = ""
    // Its setter is named apart from Dialog.setTitle(CharSequence), which sets the window title.
    @set:JvmName("setPopupTitle")
    var title: CharSequence = ""
    var subTitle: CharSequence = ""
    protected var subTitle2: String = ""
    protected var button1Text: CharSequence = ""
    protected var button2Text: String = ""
    protected var button3Text: String = ""

    /**
     * Applies textColor, strokeColor and fillColor to a button. Each setting that is null or empty
     * leaves that part of the layout's styling unchanged.
     */
    private fun styleButton(view: TextView) {
        // set the text color
        if (textColor.isNullOrEmpty() == false) {
            view.setTextColor(Color.parseColor(textColor))
        }

        // handle the border and fill styling
        view.background?.let {
            // The cast requires the button background to be a GradientDrawable.
            val drawable = it as GradientDrawable
            // mutate gives this view its own drawable state, so other views using the same
            // resource are not recolored.
            drawable.mutate()

            // Only set the stroke if we intend to change it
            if (strokeColor.isNullOrEmpty() == false) {
                // The stroke width is the dimension truncated by toInt, so a value of 1.5 px
                // becomes 1 px.
                drawable.setStroke(context.resources.getDimension(R.dimen.general_buttons_border).toInt(), Color.parseColor(strokeColor))
            }
            if (fillColor.isNullOrEmpty() == false) {
                drawable.setColor(Color.parseColor(fillColor))
            }
        }

    }

    fun loadBackgroundImage() {
        // Local copies let the null and empty checks smart-cast these mutable properties.
        val _imageUrl = imageUrl
        val _backgroundImageView = backgroundImageView
        if (_backgroundImageView != null && !TextUtils.isEmpty(_imageUrl)) {
            // NO_CACHE makes Picasso skip its memory-cache lookup for this request.
            Picasso.get().load(_imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(_backgroundImageView)
        }
    }

    fun loadIcon() {
        // Before onCreate iconView is null, so this does nothing until the view exists.
        iconView?.let {

            when(errorResId){
                -1 -> Picasso.get().load(iconUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(it)
                else -> Picasso.get().load(iconUrl).error(errorResId).memoryPolicy(MemoryPolicy.NO_CACHE).into(it)
            }
        }
    }

    fun setIconResource(@DrawableRes resId: Int) {
        // Before onCreate this only stores the drawable, which onCreate then applies ahead of
        // iconUrl.
        iconDrawable = ContextCompat.getDrawable(context, resId)
        iconView?.setImageDrawable(iconDrawable)
    }

    override fun dismiss() {
        // Clearing the listener first means a dismissed dialog reports no further results unless a
        // new listener is set.
        listener = null
        super.dismiss()
    }
    /**
     * Convenience function to use a lambda instead of an object.
     */
    fun setListener(listener: (result: Int) -> Unit) {
        // Replaces any earlier listener.
        this.listener = object : GenericDlgCompleteListener {
            override fun onResult(result: Int) {
                listener(result)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        setCanceledOnTouchOutside(false)
        val windowBackground = window
        // Makes the window transparent, undimmed and full-screen, so the inflated layout supplies
        // the whole visible popup.
        windowBackground?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        iconView = findViewById(R.id.btn_icon)
        iconView?.run {
            val drawable = iconDrawable
            // An explicit drawable takes precedence, and iconUrl is loaded only when no drawable
            // is set.
            if (drawable != null) {
                setImageDrawable(drawable)
            } else if (!TextUtils.isEmpty(iconUrl)) {
                loadIcon()
            }
        }
        backgroundImageView = findViewById(R.id.bg_image)
        backgroundImageView?.run { loadBackgroundImage() }
        var closeButtonId = R.id.btn_close
        // The layout must contain btn_close; otherwise the !! operator throws.
        val _closeButton: View = findViewById<View>(closeButtonId)!!
        if (isCloseButtonHidden) {
            _closeButton.visibility = View.GONE
        } else {
            _closeButton.visibility = View.VISIBLE
            _closeButton.setOnClickListener {
                listener?.onResult(DEFAULT_RESULT)
                dismiss()
            }
        }
        closeButton = _closeButton
        // The closeButtonId variable is reused to hold each id that is looked up next.
        closeButtonId = R.id.ll_single
        val _llOneBtn: View? = findViewById(closeButtonId)
        closeButtonId = R.id.ll_double
        val _llTwoBtn: View? = findViewById(closeButtonId)
        closeButtonId = R.id.btn1
        val _btn1: TextView? = findViewById(closeButtonId)
        closeButtonId = R.id.btn2
        val _btn2: TextView? = findViewById(closeButtonId)
        closeButtonId = R.id.btn3
        val _btn3: TextView? = findViewById(closeButtonId)
        button1 = _btn1
        button2 = _btn2
        button3 = _btn3

        // style the buttons if req'd
        _btn1?.let { styleButton(it) }
        _btn2?.let { styleButton(it) }
        _btn3?.let { styleButton(it) }

        // The row of the unused mode is hidden. The ZERO mode shows no buttons, so only the close
        // button and back can report.
        when (numberOfButtons) {
            NumberOfButtons.TWO_BUTTON -> {
                _llOneBtn?.visibility = View.GONE
                _llTwoBtn?.visibility = View.VISIBLE
                // This mode requires btn2 and btn3 in the layout; otherwise the !! operator
                // throws.
                button2!!.text = button2Text
                button2!!.setOnClickListener {
                    listener?.onResult(1)
                    dismiss()
                }
                button3!!.text = button3Text
                button3!!.setOnClickListener {
                    listener?.onResult(2)
                    dismiss()
                }
            }
            NumberOfButtons.ONE_BUTTON -> {
                _llOneBtn?.visibility = View.VISIBLE
                _llTwoBtn?.visibility = View.GONE
                button1?.run {
                    setOnClickListener {
                        listener?.onResult(3)
                        dismiss()
                    }
                    text = button1Text
                }
            }
            NumberOfButtons.ZERO -> {
                _llOneBtn?.visibility = View.GONE
                _llTwoBtn?.visibility = View.GONE
            }

        }
        closeButtonId = R.id.txt_main
        findViewById<TextView>(closeButtonId)?.apply {
            // An empty title hides its view instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                visibility = View.GONE
            } else {
                text = title
            }
        }

        closeButtonId = R.id.txt_main_sub
        subTitleView = findViewById<TextView>(closeButtonId)?.apply {
            if (TextUtils.isEmpty(subTitle)) {
                visibility = View.GONE
            } else {
                text = subTitle
            }
        }

        closeButtonId = R.id.txt_main_sub_2
        findViewById<TextView>(closeButtonId)?.apply {
            if (TextUtils.isEmpty(subTitle2)) {
                visibility = View.GONE
            } else {
                text = subTitle2
            }
        }
    }

    public override fun onStart() {

    }

    override fun onResume() {

    }

    public override fun onStop() {

    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Dismissing here also clears the listener.
        dismiss()
    }

    override fun onPause() {

    }

    /**
     * The back button was clicked
     *
     * @param keyCode the key code for the pressed key
     * @param event   the event that was initiated
     * @return true if we handled the keypress
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Returning true consumes the key, so the base class's back handling is skipped and
            // the dialog stays open unless the listener dismisses it.
            KeyEvent.KEYCODE_BACK -> {
                listener?.onResult(5)
                return true
            }
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Creates a message-only popup with no buttons and the default layout.
     */
    constructor(context: Context, subTitle: String) : super(context) {
        numberOfButtons = NumberOfButtons.ZERO
        title = ""
        this.subTitle = subTitle
        button1 = null
        button2 = null
        button3 = null
    }

    /**
     * The delegated constructor sets ZERO, and this body then replaces it with the requested type.
     */
    constructor(context: Context, type: NumberOfButtons) : this(context, R.layout.popup_generic) {
        numberOfButtons = type
    }

    constructor(context: Context, layoutRes: Int) : super(context) {
        numberOfButtons = NumberOfButtons.ZERO
        button1 = null
        button2 = null
        button3 = null
        title = ""
        subTitle = ""
        button1Text = ""
        button2Text = ""
        button3Text = ""
        this.layoutRes = layoutRes
    }

    /**
     * Taking an Activity selects the popup_graphical layout; otherwise this matches the Context
     * constructor that follows.
     */
    constructor(context: Activity, sTitle: String, sSubTitle: String, sBtn1: String) : super(context) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        button1Text = sBtn1
        button2Text = ""
        button3Text = ""
        layoutRes = R.layout.popup_graphical
    }

    /**
     * Context is the second parameter here. It keeps the default popup_generic layout and maps
     * sBtn2 and sBtn3 to the two-button row.
     */
    constructor(sTitle: String, context: Context, sSubTitle: String, sSubTitle2: String, sBtn2: String, sBtn3: String) : super(context) {
        numberOfButtons = NumberOfButtons.TWO_BUTTON
        title = sTitle
        subTitle = sSubTitle
        subTitle2 = sSubTitle2
        button2Text = sBtn2
        button3Text = sBtn3
    }

    constructor(context: Context, sTitle: String, sSubTitle: String, sBtn1: String) : super(context) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        button1Text = sBtn1
        button2Text = ""
        button3Text = ""
        layoutRes = R.layout.popup_generic
    }

    /**
     * Adds a second subtitle to the one-button form and keeps the default layout.
     */
    constructor(context: Context, sTitle: String, sSubTitle: String, sSubTitle2: String, sBtn1: String) : super(context) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        subTitle2 = sSubTitle2
        button1Text = sBtn1
        button2Text = ""
        button3Text = ""
    }

    companion object {
        /**
         * Reported by the close button.
         */
        const val DEFAULT_RESULT = 0
    }

    enum class NumberOfButtons {
        ZERO, ONE_BUTTON,
        TWO_BUTTON
    }
}
