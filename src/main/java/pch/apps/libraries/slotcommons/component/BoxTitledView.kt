/*
 * Builds an abstract titled box whose constructor inflates a shared layout into itself and binds
 * both the content and title bindings, while a subclass supplies the inner view through
 * createContentView. applyAttributes has to be called after construction: it adds that view, reads
 * XML texts and sizes into fields, and pushes the title and subtitle to their views.
 * showTodayOnlyLabel later sizes the red label from those stored fields, so its dimensions are
 * zero until applyAttributes has read them. setSubtitle picks its top margin from the todayOnly
 * flag, so the order of these calls changes the result.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.PartialSlotsComponentBoxTitleBinding
import pch.apps.libraries.slotcommons.databinding.SlotsComponentTitledBoxBinding

/**
 * A box with a title, a subtitle, a content pane and an optional "today only" label.
 */
abstract class BoxTitledView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet?,
    @AttrRes defStyle: Int = 0,
) :
    RelativeLayout(context, attrs, defStyle) {
    /**
     * Pixel sizes filled by applyAttributes and read later by setSubtitle and showTodayOnlyLabel;
     * they stay 0 until applyAttributes runs.
     */
    private var subtitleTopMargin = 0
    private var labelTopMargin = 0
    private var todayOnlyWidth = 0
    private var todayOnlyHeight = 0
    private var todayOnlyMarginLeft = 0
    private var todayOnlyMarginTop = 0
    private val contentBinding: SlotsComponentTitledBoxBinding
    private val titleBinding: PartialSlotsComponentBoxTitleBinding
    /**
     * Set once onLayout has fixed the content pane height, so that adjustment happens on one
     * layout pass only.
     */
    private var layoutFixed = false
    /**
     * Decides whether setSubtitle uses the label margin; applyAttributes resets it to false.
     */
    private var todayOnly = false

    // Adds the content view and applies the title, subtitle and label attributes.
    fun applyAttributes() {
        // Inflate content...
        contentBinding.content.addView(createContentView(attrs))

        // Process attributes...
        todayOnly = false
        // With null attrs these resource values are used as they are, and the today-only sizes and
        // margins keep their earlier values.
        var titleTextSize = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_title)
        var subtitleTextSize = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_subtitle)
        subtitleTopMargin = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_header_margin)
        labelTopMargin = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_header_margin_label)
        var title = ""
        var subtitle = ""
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.BoxTitledView, 0,
                0
            )
            try {
                // A missing string attribute becomes an empty string, which setTitle and
                // setSubtitle treat as hidden.
                title = a.getString(R.styleable.BoxTitledView_titleText) ?: ""
                subtitle = a.getString(R.styleable.BoxTitledView_subtitleText) ?: ""
                var dimensionPixelSize = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_titleText_text_size,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_title)
                )
                titleTextSize = dimensionPixelSize
                dimensionPixelSize = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_subtitleText_text_size,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_subtitle)
                )
                subtitleTextSize = dimensionPixelSize
                // Falls back to the header margin already read from resources, so the XML value
                // only overrides it.
                subtitleTopMargin = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_top_margin_subtitle,
                    subtitleTopMargin
                )
                todayOnlyWidth = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_todays_only_width,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_today_only_default_size)
                )
                todayOnlyHeight = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_todays_only_height,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_today_only_default_size)
                )
                todayOnlyMarginLeft = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_todays_only_marginLeft,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_today_only_default_margin_left)
                )
                todayOnlyMarginTop = a.getDimensionPixelSize(
                    R.styleable.BoxTitledView_todays_only_marginTop,
                    resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_today_only_default_margin_top)
                )
            } finally {
                // Runs in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        setTitle(title)
        // COMPLEX_UNIT_PX applies the value unscaled, which matches getDimensionPixelSize having
        // already converted it to pixels.
        titleBinding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        setSubtitle(subtitle)
        titleBinding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())

        // No clipping of content...
        clipChildren = false
    }

    /**
     * Called on every applyAttributes call with the same attrs, and each call adds its result as
     * another child of the content pane.
     */
    abstract fun createContentView(attrs: AttributeSet?): View?

    fun showTodayOnlyLabel() {
        // Setting the flag only affects later setSubtitle calls; the subtitle's current top margin
        // is not recalculated here.
        todayOnly = true
        contentBinding.redLabelImg.visibility = VISIBLE
        // The cast needs RelativeLayout.LayoutParams on the label; width, height and margins come
        // from the fields filled by applyAttributes.
        val layoutParams = contentBinding.redLabelImg.getLayoutParams() as LayoutParams
        layoutParams.height = todayOnlyHeight
        layoutParams.width = todayOnlyWidth
        layoutParams.setMargins(todayOnlyMarginLeft, todayOnlyMarginTop, 0, 0)
        contentBinding.redLabelImg.setLayoutParams(layoutParams)
        titleBinding.subtitleView
            .setBackgroundResource(R.drawable.box_item_today_only_label_background)
        contentBinding.redLabelImg.requestLayout()
    }

    /**
     * Final, so subclasses cannot override the one-time sizing of the content pane.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only a changed layout that also finds this view's own layout params sets the content
        // height; if they are null, the flag stays false and a later pass retries.
        if (changed && !layoutFixed) {
            val layoutParams = contentBinding.content.layoutParams as LayoutParams
            if (getLayoutParams() != null) {
                // -2 is WRAP_CONTENT, so a wrapping box lets its content wrap, while a fixed
                // height such as 300 px or MATCH_PARENT makes the content fill the box.
                layoutParams.height =
                    if (getLayoutParams().height != -2) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                contentBinding.content.layoutParams = layoutParams
                layoutFixed = true
            }
        }
    }

    fun setSubtitle(subtitle: String?) {
        val view = titleBinding.subtitleView
        view.text = subtitle
        val layoutParams = view.layoutParams as MarginLayoutParams
        // Null or empty text hides the subtitle and zeroes its top margin so that it leaves no
        // gap.
        if (TextUtils.isEmpty(subtitle)) {
            view.visibility = GONE
            layoutParams.topMargin = 0
        } else {
            view.visibility = VISIBLE
            // The label margin is used only if showTodayOnlyLabel ran before this call.
            layoutParams.topMargin = if (todayOnly) labelTopMargin else subtitleTopMargin
        }
        view.layoutParams = layoutParams
    }

    fun setTitle(title: String?) {
        val view = titleBinding.titleView
        view.text = title
        val empty = TextUtils.isEmpty(title)
        if (empty) {
            view.visibility = GONE
        } else {
            view.visibility = VISIBLE
        }
    }

    /**
     * Inflation attaches the layout to this view first, because both bindings look up their
     * children in it.
     */
    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.slots_component_titled_box,
                this
            )
        contentBinding = SlotsComponentTitledBoxBinding.bind(this)
        titleBinding = PartialSlotsComponentBoxTitleBinding.bind(this)
    }
}
