/*
 * Static helpers for animation views: equal X/Y scaling, bitmap decoding by powers of two, handler
 * posting, pivot setup for two shadow boxes, and dp-to-pixel conversion.
 */
package pch.apps.pchsweeps.ui.animations.utils;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.ShadowBox;

public class AnimateUtils {
    public static void setScale(ViewGroup id, float scale) {
        id.setScaleX(scale);
        id.setScaleY(scale);
    }

    /**
     * Parameters are used by position: the second is the resource id, the third bounds the width
     * and the fourth bounds the height. For a 1000x2000 image with bounds 200 and 400, the sample
     * size goes 1, 2, 4 and stops at 4 (250 < 400), giving about 250x500.
     */
    public static Bitmap loadScaledBitmap(Resources resId, int width, int height, int containerWidth) {
        BitmapFactory.Options BitmapSize = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are allocated. inScaled off keeps
        // density scaling from changing the reported size.
        BitmapSize.inJustDecodeBounds = true;
        int sampleSize = 1;
        BitmapSize.inScaled = false;
        BitmapFactory.decodeResource(resId, width, BitmapSize);
        BitmapSize.inJustDecodeBounds = false;
        int outHeight = BitmapSize.outHeight;
        int outWidth = BitmapSize.outWidth;
        if (outHeight > containerWidth || outWidth > height) {
            int halfHeight = outHeight / 2;
            // The loop body is empty; the update step doubles the sample size while both halved
            // sides still reach their bounds.
            for (int halfWidth = outWidth / 2; halfHeight / sampleSize >= containerWidth && halfWidth / sampleSize >= height; sampleSize *= 2) {
            }
        }
        BitmapSize.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resId, width, BitmapSize);
    }

    public static void postDelayedIfAttached(View duration, Runnable handle, long run) {
        // A view with no handler is not attached, so the runnable is dropped without a report.
        if (duration != null && duration.getHandler() != null) {
            duration.getHandler().postDelayed(handle, run);
        }
    }

    public static void prepareShadowPivots(ShadowBox shadow, Animator shadowBlocker, ShadowBox blocker, Animator start) {
        // The first box scales from its top edge and the second from its bottom edge.
        shadow.setPivotY(0.0f);
        shadowBlocker.setTarget(shadow);
        // Uses the current height, which is 0 before layout.
        blocker.setPivotY((float) blocker.getHeight());
        start.setTarget(blocker);
    }

    public static int dpToPx(int color, Context container) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((((float) color) * container.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
