/*
 * Turns a horizontal list into a centered carousel. fling replaces the normal fling with a smooth
 * scroll that centers one of the two edge visible items, and onScrollStateChanged re-centers the
 * same way once scrolling stops. Both the idle handler and onScrolled jump to a position one in
 * from the far end when the first or last item becomes fully visible. Each call reads the display
 * width and the layout manager's visible positions afresh, and the methods share no fields.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * Snap horizontal recyclerview to center
 * item with looping for carousel-like UX.
 */
public class SnappyRecyclerView extends RecyclerView
{
    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs){ super(context, attrs); }

    /**
     * Always returns true once both edge views are found, so RecyclerView's own fling never runs
     * and the motion is only the smoothScrollBy chosen here; it defers to the normal fling only
     * when an edge view is missing. A LinearLayoutManager is required, since the cast fails for
     * any other type.
     */
    @Override
    public final boolean fling(int velocityX, int velocityY)
    {
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();

        // get screen width
        Resources res = Resources.getSystem();
        // Centering is measured against the display width, so it lands in the middle of the list
        // only when the list spans the whole display.
        int screenWidth = res.getDisplayMetrics().widthPixels;

        View viewRight = llm.findViewByPosition(llm.findLastVisibleItemPosition());
        View viewLeft = llm.findViewByPosition(llm.findFirstVisibleItemPosition());
        if (viewRight == null || viewLeft == null) return super.fling(velocityX, velocityY);

        // Left edge an item needs in order to be centered; for example, a display of 1080 and an
        // item of 800 give 140.
        int offsetRight = (screenWidth - viewRight.getWidth()) / 2;
        int offsetLeft = (screenWidth - viewLeft.getWidth()) / 2;

        // Right edge the left item would have once centered: 140 + 800 = 940.
        int newRight = offsetLeft + viewLeft.getWidth();

        int rightBound = viewRight.getLeft();
        int leftBound = viewLeft.getRight();

        // Scrolling the content by these amounts centers the right or the left item. Example: both
        // items meet at x 300, so rightDistance = 300 - 140 = 160 moves the right item's left edge
        // to 140, and leftDistance = 940 - 300 = 640, negated, moves the left item's right edge to
        // 940.
        int rightDistance = rightBound - offsetRight;
        int leftDistance = newRight - leftBound;

        // scroll to next item
        if (Math.abs(velocityX) < 1000) {
            // Below 1000 px/s the position decides: a right item starting past mid-screen means
            // the left item shows more, so the left item is centered, and a left item ending
            // before mid-screen centers the right item. Only when neither holds does the sign of
            // the velocity decide.
            if (rightBound > screenWidth / 2) {
                smoothScrollBy(-leftDistance, 0); // left movement
            } else if (leftBound < screenWidth / 2) {
                smoothScrollBy(rightDistance, 0); // right movement
            } else {
                if (velocityX > 0) { // left movement
                    smoothScrollBy(-leftDistance, 0);
                } else { // right movement
                    smoothScrollBy(rightDistance, 0);
                }
            }
        } else {
            // At 1000 px/s or faster the velocity sign alone decides: positive centers the right
            // item, negative the left.
            if (velocityX > 0) { // right movement
                smoothScrollBy(rightDistance, 0);
            } else { // left movement
                smoothScrollBy(-leftDistance, 0);
            }
        }
        return true;
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();

        // how many items?
        int itemCount = llm.getItemCount();

        // item scrolled to
        int startViewPosition = llm.findFirstCompletelyVisibleItemPosition();

        // item scrolled from
        llm.findLastCompletelyVisibleItemPosition();

        // only snap once scrolling has come to rest
        if (state == SCROLL_STATE_IDLE) {

            // get screen width
            Resources res = Resources.getSystem();
            int screenWidth = res.getDisplayMetrics().widthPixels;

            View viewRight = llm.findViewByPosition(llm.findLastVisibleItemPosition());
            View viewLeft = llm.findViewByPosition(llm.findFirstVisibleItemPosition());
            if (viewRight == null || viewLeft == null) return;

            int offsetRight = (screenWidth - viewRight.getWidth()) / 2;
            int offsetLeft = (screenWidth - viewLeft.getWidth()) / 2;

            int newRight = offsetLeft + viewLeft.getWidth();

            int rightBound = viewRight.getLeft();
            int leftBound = viewLeft.getRight();

            int rightDistance = rightBound - offsetRight;
            int leftDistance = newRight - leftBound;

            // compare view bounds to the middle of the screen
            if (rightBound > screenWidth / 2) {
                smoothScrollBy(-leftDistance, 0);
            } else if (leftBound < screenWidth / 2) {
                smoothScrollBy(rightDistance, 0);
            }

            // carousel-like looping by managing scroll-positions
            if (itemCount >= 2) {
                // Jumps without animation from a resting first item to position itemCount - 2, and
                // from a resting last item to position 1. With 5 items, 0 goes to 3 and 4 goes to
                // 1; lists with fewer than two items are left alone.
                if (startViewPosition == 0) {
                    scrollToPosition(itemCount - 2);
                } else if (startViewPosition == itemCount - 1) {
                    scrollToPosition(1);
                }
            }
        }
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();


        int startViewPos = llm.findFirstCompletelyVisibleItemPosition();

        int mItemCount = llm.getItemCount();


        // Same wrap as the idle handler but checked on every scroll step and tied to direction:
        // leftward travel (dx < 0) that reaches position 0 jumps to itemCount - 2, rightward
        // travel that reaches the last item jumps to 1, and dx of 0 only logs.
        if (mItemCount >= 2) {
            if (dx < 0) { // scrolling left, starting on position '0' triggers flip to 2nd-to-end
                if (startViewPos == 0) { // start on first
                    scrollToPosition(mItemCount - 2);
                }
            } else if (dx > 0) { // scrolling right, reaching the last position triggers flip to position '1'
                if (startViewPos == mItemCount - 1) { // on last
                    scrollToPosition(1);
                }
            } else {
                Timber.d("Unknown direction");
            }

        }
    }

}
