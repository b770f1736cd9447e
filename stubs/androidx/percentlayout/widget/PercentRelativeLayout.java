/*
 * Stand-in for androidx.percentlayout's PercentRelativeLayout (served only by Google's repository,
 * not by Maven Central). The token-award animations inflate it as the root of their layouts and
 * lay it out as a RelativeLayout whose children may size themselves and their margins by a
 * fraction of the parent: layout_widthPercent, layout_heightPercent, layout_marginPercent and
 * layout_margin{Left,Top,Right,Bottom,Start,End}Percent (fractions such as "50%"), read from the
 * app's attributes of those names. A child's percentages replace its width, height and margins
 * for the measure; its declared values come back afterwards.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    /**
     * The library's PercentRelativeLayout measures a second time when a percent-sized child comes
     * out smaller than its content; this stub measures only once.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp instanceof LayoutParams) ((LayoutParams) lp).apply(width, height);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp instanceof LayoutParams) ((LayoutParams) lp).restore();
        }
    }

    /** RelativeLayout's parameters with the percentages; a percentage below zero is unset. */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;

        private int declaredWidth, declaredHeight;
        private int declaredLeft, declaredTop, declaredRight, declaredBottom, declaredStart, declaredEnd;
        private boolean applied;

        /**
         * Only the width, height and margin percentages are read here; layout_aspectRatio, which
         * the library's PercentRelativeLayout supports, is ignored.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) return;
            widthPercent = fraction(c, attrs, "layout_widthPercent");
            heightPercent = fraction(c, attrs, "layout_heightPercent");
            float margin = fraction(c, attrs, "layout_marginPercent");
            leftMarginPercent = topMarginPercent = rightMarginPercent = bottomMarginPercent = margin;
            leftMarginPercent = orElse(fraction(c, attrs, "layout_marginLeftPercent"), leftMarginPercent);
            topMarginPercent = orElse(fraction(c, attrs, "layout_marginTopPercent"), topMarginPercent);
            rightMarginPercent = orElse(fraction(c, attrs, "layout_marginRightPercent"), rightMarginPercent);
            bottomMarginPercent = orElse(fraction(c, attrs, "layout_marginBottomPercent"), bottomMarginPercent);
            startMarginPercent = fraction(c, attrs, "layout_marginStartPercent");
            endMarginPercent = fraction(c, attrs, "layout_marginEndPercent");
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        private static float orElse(float value, float otherwise) {
            return value >= 0 ? value : otherwise;
        }

        /** The fraction given for the app's attribute of that name, or -1 where none is given. */
        private static float fraction(Context c, AttributeSet attrs, String name) {
            int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
            if (id == 0) return -1f;
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {id});
            try {
                return a.hasValue(0) ? a.getFraction(0, 1, 1, -1f) : -1f;
            } finally {
                a.recycle();
            }
        }

        void apply(int parentWidth, int parentHeight) {
            if (!applied) {
                declaredWidth = width;
                declaredHeight = height;
                declaredLeft = leftMargin;
                declaredTop = topMargin;
                declaredRight = rightMargin;
                declaredBottom = bottomMargin;
                declaredStart = getMarginStart();
                declaredEnd = getMarginEnd();
                applied = true;
            }
            if (widthPercent >= 0) width = Math.round(parentWidth * widthPercent);
            if (heightPercent >= 0) height = Math.round(parentHeight * heightPercent);
            if (leftMarginPercent >= 0) leftMargin = Math.round(parentWidth * leftMarginPercent);
            if (topMarginPercent >= 0) topMargin = Math.round(parentHeight * topMarginPercent);
            if (rightMarginPercent >= 0) rightMargin = Math.round(parentWidth * rightMarginPercent);
            if (bottomMarginPercent >= 0) bottomMargin = Math.round(parentHeight * bottomMarginPercent);
            if (startMarginPercent >= 0) setMarginStart(Math.round(parentWidth * startMarginPercent));
            if (endMarginPercent >= 0) setMarginEnd(Math.round(parentWidth * endMarginPercent));
        }

        void restore() {
            if (!applied) return;
            width = declaredWidth;
            height = declaredHeight;
            leftMargin = declaredLeft;
            topMargin = declaredTop;
            rightMargin = declaredRight;
            bottomMargin = declaredBottom;
            setMarginStart(declaredStart);
            setMarginEnd(declaredEnd);
            applied = false;
        }
    }
}
