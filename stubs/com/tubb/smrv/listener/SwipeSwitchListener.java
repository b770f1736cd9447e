/*
 * Stand-in for the swipe-menu library's switch listener (com.tubb.smrv, not served by Maven
 * Central). From its callers (LeftSliderView, BottomSliderView): a and b report the begin menu
 * (left, top) opened and closed, c and d the end menu (right, bottom) opened and closed.
 */
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeSwitchListener {
    void a(SwipeMenuLayout layout);

    void b(SwipeMenuLayout layout);

    void c(SwipeMenuLayout layout);

    void d(SwipeMenuLayout layout);
}
