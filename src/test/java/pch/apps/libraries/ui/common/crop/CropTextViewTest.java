package pch.apps.libraries.ui.common.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The captured text follows the view's size when only its width changes. */
@RunWith(RobolectricTestRunner.class)
public class CropTextViewTest {

    @Test
    public void aWidthOnlyResizeCapturesAtTheNewWidth() {
        CropTextView view = new CropTextView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 56);
        view.layout(0, 0, 200, 56);
        Bitmap[] captured = new Bitmap[1];
        view.setBitmapToCropObserver(bitmap -> {
            captured[0] = bitmap;
            return Unit.INSTANCE;
        });
        assertEquals(200, captured[0].getWidth());
    }
}
