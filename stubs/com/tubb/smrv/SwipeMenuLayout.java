/*
 * Stand-in for the swipe-menu library's SwipeMenuLayout (com.tubb.smrv, not served by Maven
 * Central), the base of the horizontal and vertical slider layouts. Written from its callers
 * (LeftSliderView, BottomSliderView and their bindings): the layout holds a content view and up to
 * two menus that a swipe pulls out, the begin menu (a child with start/left/top layout_gravity)
 * and the end menu (end/right/bottom); the child without gravity is the content. Dragging moves
 * the layout's scroll; on release the menu opens when it is out by more than the close offset
 * (half the menu by default), else it closes. A vertical layout without an end menu has its content
 * for one: a drag pulls the content up as far as it reached below the layout, without scrolling it
 * (the listeners size the layout). A drag is taken only where it can move the layout, followed on the
 * screen (a layout the listeners move stays under the finger). It reports the fraction on every
 * move and the opening or closing through the listeners. Members named as the callers name them:
 * k the begin menu, l the end menu, m the current one, d the open/close duration (ms),
 * i(duration) opens the current menu smoothly, c() closes it smoothly, d() closes the end menu
 * smoothly (nothing without one).
 */
package com.tubb.smrv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tubb.smrv.listener.SwipeFractionListener;
import com.tubb.smrv.listener.SwipeSwitchListener;
import com.tubb.smrv.swiper.Swiper;

public abstract class SwipeMenuLayout extends FrameLayout {
    public Swiper k;
    public Swiper l;
    public Swiper m;
    public int d = 300;

    protected View content;
    private SwipeSwitchListener switchListener;
    private SwipeFractionListener fractionListener;
    private boolean swipeEnable = true;
    private int closeOffset = -1;
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;
    private Swiper openMenu;
    /** The menu a move last pulled out since the layout settled (a release that closes tells its close too). */
    private Swiper pulled;
    /** The content pulled up (a vertical layout without an end menu): how far, and how far it reaches. */
    private int contentPulled, contentReach;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True for the horizontal layout, false for the vertical one. */
    protected abstract boolean isHorizontal();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == LayoutParams.UNSPECIFIED_GRAVITY || gravity == Gravity.NO_GRAVITY) {
                content = child;
            } else if (isBeginGravity(gravity)) {
                k = new Swiper(Swiper.BEGIN, child);
            } else {
                l = new Swiper(Swiper.END, child);
            }
        }
        if (l == null && content != null && !isHorizontal()) l = new Swiper(Swiper.END, content);
        if (m == null) m = k != null ? k : l;
    }

    private boolean isBeginGravity(int gravity) {
        if (isHorizontal()) {
            int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            return h == Gravity.LEFT;
        }
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        if (content != null) content.layout(0, 0, w, h);
        if (k != null) {
            View v = k.getMenuView();
            if (isHorizontal()) v.layout(-v.getMeasuredWidth(), 0, 0, v.getMeasuredHeight());
            else v.layout(0, -v.getMeasuredHeight(), v.getMeasuredWidth(), 0);
        }
        if (l != null && l.getMenuView() != content) {
            View v = l.getMenuView();
            if (isHorizontal()) v.layout(w, 0, w + v.getMeasuredWidth(), v.getMeasuredHeight());
            else v.layout(0, h, v.getMeasuredWidth(), h + v.getMeasuredHeight());
        }
    }

    private int menuSize(Swiper swiper) {
        View v = swiper.getMenuView();
        if (v == content) return contentReach = Math.max(contentReach, v.getMeasuredHeight() - getHeight());
        return isHorizontal() ? v.getWidth() : v.getHeight();
    }

    /** The scroll, along the axis, at which the menu is fully out. */
    private int openScroll(Swiper swiper) {
        return swiper.isBegin() ? -menuSize(swiper) : menuSize(swiper);
    }

    /** The scroll within the menus' reach. */
    private int clamped(int scroll) {
        return Math.max(k != null ? -menuSize(k) : 0, Math.min(l != null ? menuSize(l) : 0, scroll));
    }

    private int scroll() {
        if (l != null && l.getMenuView() == content) return contentPulled;
        return isHorizontal() ? getScrollX() : getScrollY();
    }

    private void moveTo(int position) {
        if (position != 0) pulled = m;
        if (l != null && l.getMenuView() == content) {
            contentPulled = position;
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        } else if (isHorizontal()) scrollTo(position, 0);
        else scrollTo(0, position);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fractionListener == null) return;
        int s = scroll();
        if (s < 0 && k != null && menuSize(k) > 0) {
            fractionListener.b(this, Math.min(1f, -s / (float) menuSize(k)));
        } else if (s > 0 && this.l != null && menuSize(this.l) > 0) {
            fractionListener.a(this, Math.min(1f, s / (float) menuSize(this.l)));
        } else if (s == 0) {
            if (m != null && m.isBegin()) fractionListener.b(this, 0f);
            else fractionListener.a(this, 0f);
        }
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        switchListener = listener;
    }

    public void setSwipeFractionListener(SwipeFractionListener listener) {
        fractionListener = listener;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /** How far (px) the menu must be out at a release to stay open; below zero, half the menu. */
    public void setCloseOffset(int offset) {
        closeOffset = offset;
    }

    public boolean isMenuOpen() {
        return openMenu != null;
    }

    /** Opens the current menu smoothly over the given milliseconds. */
    public void i(int duration) {
        if (m != null) smoothTo(openScroll(m), duration, m);
    }

    /** Closes the open menu smoothly. */
    public void c() {
        smoothTo(0, d, m);
    }

    /** Closes the end menu smoothly; a layout without one is left as it is. */
    public void d() {
        if (l == null) return;
        m = l;
        smoothTo(0, d, l);
    }

    private void smoothTo(int target, int duration, Swiper swiper) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(scroll(), target);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) settled(target == 0 ? null : swiper);
            }
        });
        animator.start();
    }

    private void settled(Swiper nowOpen) {
        Swiper was = openMenu;
        openMenu = nowOpen;
        if (was == null && nowOpen == null) was = pulled;
        pulled = null;
        if (switchListener == null || was == nowOpen) return;
        if (was != null) {
            if (was.isBegin()) switchListener.b(this);
            else switchListener.d(this);
        }
        if (nowOpen != null) {
            if (nowOpen.isBegin()) switchListener.a(this);
            else switchListener.c(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = isHorizontal() ? ev.getRawX() - downX : ev.getRawY() - downY;
                float across = isHorizontal() ? ev.getRawY() - downY : ev.getRawX() - downX;
                if (Math.abs(delta) > touchSlop && Math.abs(delta) > Math.abs(across) && clamped(scroll() - Math.round(delta)) != scroll()) {
                    dragging = true;
                    lastX = ev.getRawX();
                    lastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float delta = isHorizontal() ? lastX - ev.getRawX() : lastY - ev.getRawY();
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                dragging = true;
                int next = clamped(scroll() + Math.round(delta));
                if (next < 0 && k != null) m = k;
                else if (next > 0 && l != null) m = l;
                moveTo(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) return super.onTouchEvent(ev);
                dragging = false;
                int s = scroll();
                if (s == 0 || m == null) {
                    settled(null);
                    return true;
                }
                int out = Math.abs(s);
                int threshold = closeOffset >= 0 ? closeOffset : menuSize(m) / 2;
                if (out > threshold) i(d);
                else c();
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
