/*
 * Sample FlipperItem that FlipperView shows in edit mode. The icon is loaded anew from the
 * flipper's context on every getIcon call, and the message is a fixed text.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import pch.apps.pchsweeps.R;

class FlipperPreviewItem implements FlipperItem {
        public final FlipperView flipperView;

        public FlipperPreviewItem(FlipperView view) {
            flipperView = view;

        }

        @Override
        public Drawable getIcon() {
            return ContextCompat.getDrawable(flipperView.getContext(), R.drawable.ic_flipper_sample);
        }

        @Override
        public String getMessage() {
            return "I'm a test message!";
        }
    }
