/*
 * A Robolectric test that draws a CropSimpleView twice onto one canvas and checks that the bitmap
 * handed to its crop observer keeps the background's own alpha.
 */
package pch.apps.libraries.ui.common.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.Unit;

/** Each draw captures the background as it is, not stacked on the last draw's. */
@RunWith(RobolectricTestRunner.class)
public class CropSimpleViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRedrawKeepsAHalfTransparentBackgroundHalfTransparent() {
        CropSimpleView view = new CropSimpleView(RuntimeEnvironment.getApplication(), null);
        // Red at alpha 0x80, half transparent; a capture stacked on the last one would come out
        // near 0xC0 (0.5 + 0.5 × 0.5).
        view.setBackgroundColor(0x80FF0000);
        view.layout(0, 0, 10, 10);
        // A one-slot array lets the lambda store the latest capture.
        Bitmap[] captured = new Bitmap[1];
        view.setBitmapToCropObserver(bitmap -> {
            captured[0] = bitmap;
            return Unit.INSTANCE;
        });
        Canvas screen = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.draw(screen);
        view.draw(screen);
        // The centre pixel of the 10 × 10 view.
        assertEquals(0x80, Color.alpha(captured[0].getPixel(5, 5)));
    }
}
