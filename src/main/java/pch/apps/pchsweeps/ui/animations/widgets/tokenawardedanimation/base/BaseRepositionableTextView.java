package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that can remember its position so it can be put back there later.
 */
public class BaseRepositionableTextView extends AppCompatTextView {
    public Point originalPosition;

    public BaseRepositionableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    private Point getCurrentPosition() {
        return new Point((int) getX(), (int) getY());
    }

    /**
     * Stores the current translation-based x and y so the view can be put back later.
     */
    public final void saveOriginalPosition() {
        this.originalPosition = getCurrentPosition();
    }

    /**
     * With nothing saved, the current position is returned instead of null.
     */
    public Point getOriginalPosition() {
        return originalPosition == null ? getCurrentPosition() : originalPosition;
    }

    /**
     * Moves the view back to its saved position; with nothing saved it stays where it is.
     */
    public final void resetPosition() {
        final Point position = getOriginalPosition();
        setX(position.x);
        setY(position.y);
    }
}
