/*
 * Robolectric tests of what CropTextView hands its crop observer. One test lays the view out
 * twice, changing only its width, and expects the capture at the second width. The other compares
 * the last capture after drawing "20" then "3" with that of a fresh view that drew "3" alone. The
 * helper captureOf measures, lays out and draws the view once per text, all on one canvas.
 */
package pch.apps.libraries.ui.common.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.Unit;

/** The captured text follows the view's size when only its width changes, and its text when that changes. */
@RunWith(RobolectricTestRunner.class)
public class CropTextViewTest {

    @Test
    public void aWidthOnlyResizeCapturesAtTheNewWidth() {
        CropTextView view = new CropTextView(RuntimeEnvironment.getApplication(), null);
        // The height stays 56 across both layouts; only the width goes from 100 to 200.
        view.layout(0, 0, 100, 56);
        view.layout(0, 0, 200, 56);
        // The observer is set after the layouts and the capture is read with no draw, so the test
        // expects a capture on setting it.
        Bitmap[] captured = new Bitmap[1];
        view.setBitmapToCropObserver(bitmap -> {
            captured[0] = bitmap;
            return Unit.INSTANCE;
        });
        assertEquals(200, captured[0].getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChangedTextCapturesAsTheNewTextAlone() {
        // sameAs compares pixels, so any trace of "20" left in the capture fails it.
        assertTrue(captureOf("20", "3").sameAs(captureOf("3")));
    }

    /** Draws a view with each text in turn; returns its last capture. */
    private static Bitmap captureOf(String... texts) {
        CropTextView view = new CropTextView(RuntimeEnvironment.getApplication(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(200, 56));
        // Black glyphs on the capture's background make differing texts differ in pixels.
        view.setTextColor(Color.BLACK);
        Bitmap[] captured = new Bitmap[1];
        view.setBitmapToCropObserver(bitmap -> {
            captured[0] = bitmap;
            return Unit.INSTANCE;
        });
        Canvas screen = new Canvas(Bitmap.createBitmap(200, 56, Bitmap.Config.ARGB_8888));
        for (String text : texts) {
            view.setText(text);
            // Each new text is measured and laid out at exactly 200 × 56 before it is drawn.
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 200, 56);
            view.draw(screen);
        }
        return captured[0];
    }
}
