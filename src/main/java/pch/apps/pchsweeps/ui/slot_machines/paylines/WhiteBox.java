/*
 * Shows one highlighted cell of the reel grid. A white border view with a clear fill sits over a
 * background that is white at both edges and clear in the middle, and both are sized to the cell.
 * The box starts at alpha 0. WhiteBoxMarginAnimator writes rightMargin to cut the box from the
 * right, and WhiteBoxBorderAnimator replaces the border's stroke colour.
 */
package pch.apps.pchsweeps.ui.slot_machines.paylines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pch.apps.libraries.ui.utils.Utility;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;
import pch.apps.pchsweeps.ui.slot_machines.ReelElementManager;

public class WhiteBox extends RelativeLayout {
    /**
     * Cell coordinates that WhiteBoxSpinTask passes to spinReelTo.
     */
    public final int     row,column;
    public final Point   size;
    public ReelElementManager reelElementManager;
    public WhiteBackground background;
    public WhiteBorder     border;
    /**
     * Share of the width, from 0 to 1, that onDraw hides from the right; any other value makes
     * onDraw throw.
     */
    public float           rightMargin;
    public StarBurstRemixView starBurst;

    public WhiteBox(Context context, Point position, Point size, ReelElementManager reelElementManager, int row, int column) {
        super(context);
        // size must be set before the inner views are built, because both read it for their layout
        // params.
        this.size     = size;
        this.rightMargin = 0;
        this.row         = row;
        this.column      = column;
        this.reelElementManager = reelElementManager;

        // A RelativeLayout skips onDraw by default; this turns it on so the right-margin clip
        // runs.
        setWillNotDraw(false);
        setLayoutParams(new LayoutParams(size.x, size.y));
        setX(position.x);
        setY(position.y);

        background = new WhiteBackground(getContext());

        starBurst = new StarBurstRemixView(getContext(),3,1.8f,80.0f);
        // The star burst is 1.5 times the box and offset by 0.7 of its size from the given
        // position, so a 100x80 box at (10,20) gives a 150x120 burst at (80,76).
        starBurst.setLayoutParams(new LayoutParams((int) (1.5*size.x), (int) (1.5*size.y)));
        starBurst.setX(position.x+ (int) (size.x*0.7));
        starBurst.setY(position.y+ (int) (size.y*0.7));

        addView(background);
        addView(border = new WhiteBorder(getContext()));
        setAlpha(0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect clipRect = canvas.getClipBounds();
        if(rightMargin < 0 || rightMargin > 1) throw new RuntimeException("Margins must be in the range of 0-1");
        // With rightMargin 0.25 and a 200 px clip, width is 150, so the right 50 px are clipped
        // off.
        int width = (int)((1-rightMargin)*(float)clipRect.width());
        clipRect.set(new Rect(0,0,width,clipRect.height()));
        canvas.clipRect(clipRect);
        super.onDraw(canvas);
    }

    public void setRightMargin(float scale){rightMargin = scale;}

    public class WhiteBackground extends View{

        public WhiteBackground(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(size.x,size.y));
            ShapeDrawable background = new PaintDrawable();
            background.setShape(new RectShape());
            background.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // Stops at 0, 0.5 and 1 give opaque white at both edges and fully transparent
                    // at the centre; resize rebuilds the shader so it spans the current width.
                    return new LinearGradient(0, 0,width , 0, new int[] { Color.WHITE,
                            0, Color.WHITE }, new float[] { 0, 0.5f, 1 }, Shader.TileMode.REPEAT);
                }
            });

            setBackground(background);
        }
    }

    public class WhiteBorder extends View {

        public WhiteBorder(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(size.x,size.y));
            GradientDrawable border = new GradientDrawable();
            border.setColor(0x00000000); //transparent background
            border.setStroke((int) Utility.dpToPx(getContext(),4), Color.WHITE); //white border with full opacity
            setBackground(border);
        }
    }
}
