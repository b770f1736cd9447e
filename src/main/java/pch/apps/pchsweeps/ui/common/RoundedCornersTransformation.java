/*
 * A Picasso transformation that redraws the image inside a rounded rectangle of the configured
 * corner radius. The source is painted through a clamped BitmapShader into a new bitmap of the
 * same size, so the corners outside the rounded shape stay transparent. The source is then
 * recycled, and the new bitmap is returned.
 */
package pch.apps.pchsweeps.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {
    public final float radius;

    public RoundedCornersTransformation(float radius){
        this.radius  = radius;
    }

    @Override
    public final String key() {
        // Picasso caches by this key. Because it uses the instance hash, two instances with equal
        // radius produce different keys.
        return "rounded_corners_"+this.hashCode();
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Picasso expects a transformation that returns a new bitmap to recycle the source; output
        // here is always a fresh bitmap.
        if (source != output) {
            source.recycle();
        }

        return output;
    }
}
