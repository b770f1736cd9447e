/*
 * Lays a tinted overlay over its children with a transparent circle punched through the middle.
 * The overlay is drawn once into an off-screen bitmap. That bitmap is reused on every draw and
 * thrown away after each layout pass, so the next draw rebuilds it at the new size.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import pch.apps.pchsweeps.R;

public class CircleOverlayView extends LinearLayout {
    public Bitmap overlayBitmap;

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skips the view's own onDraw, but a ViewGroup still gets dispatchDraw, which is where the
        // overlay is painted.
        setWillNotDraw(true);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if(overlayBitmap == null){
            // This needs a laid-out, non-zero size, because Bitmap.createBitmap rejects a width or
            // height of zero.
            overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            Canvas overlayCanvas = new Canvas(overlayBitmap);
            RectF overlayRect = new RectF(0,0, getWidth(), getHeight());

            final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Draw an overlay over the entire view
            overlayPaint.setColor(getResources().getColor(R.color.circle_overlay));
            overlayCanvas.drawRect(overlayRect, overlayPaint);

            // Now, clear it with the cut-out
            overlayPaint.setColor(0x0);
            // SRC_OUT keeps the source only where the destination is transparent. With a fully
            // transparent source, the pixels under the circle end up cleared.
            overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            // Integer halves centre the hole; for example, a 301×200 view puts the centre at (150,
            // 100).
            overlayCanvas.drawCircle(getWidth()/2, getHeight()/2, getResources().getDimensionPixelSize(R.dimen.circle_overlay_radius), overlayPaint);
        }

        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Dropping the bitmap forces the next dispatchDraw to rebuild it at the new width and
        // height.
        overlayBitmap = null;
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }
}
