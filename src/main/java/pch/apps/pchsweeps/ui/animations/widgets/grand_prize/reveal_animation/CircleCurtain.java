/*
 * Paints a solid color over the whole view except for a centered circular hole, so content behind
 * the view shows only inside the circle. After each size change the radius resets to 0.845 of the
 * width. setRadious then changes it and asks for a redraw, and onDraw rebuilds the hole from the
 * current radius on every frame.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import pch.apps.pchsweeps.R;

public class CircleCurtain extends View {

    public final Path path = new Path();
    public Paint circlePaint, pathPaint;
    public float radius;
    /**
     * Color painted outside the hole. It comes from the center_fill_color attribute, defaults to
     * white, and stays 0 (transparent) when the view is built without attributes.
     */
    public int fillColor;


    public CircleCurtain(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CircleCurtain, 0, 0);
            try {
                fillColor = ta.getInt(R.styleable.CircleCurtain_center_fill_color, Color.WHITE);
            } finally {
                ta.recycle();
            }
        }

        circlePaint = new Paint();
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStrokeWidth(10);

        pathPaint = new Paint();
        pathPaint.setColor(Color.TRANSPARENT);
        pathPaint.setStrokeWidth(10);
    }

    private float getBaseRadius() {
        return getWidth() * 0.845f;
    }

    private float getCompleteRadius() {
        return getBaseRadius();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();

        //This is where we create the hole in the path
        path.addCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, Path.Direction.CW);
        // INVERSE_EVEN_ODD makes the path cover everything outside the circle, so clipping to it
        // keeps the circle's interior unpainted.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // Both paints are transparent, so these two draws leave nothing visible. Only the clipped
        // drawColor below produces pixels.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, circlePaint);
        canvas.drawPath(path, pathPaint);

        canvas.clipPath(path);
        canvas.drawColor(fillColor);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Example: a 400 px wide view starts with a radius of 338, larger than half the width, so
        // the hole spans the full width.
        radius = getCompleteRadius();
    }

    public void setRadious(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }
}
