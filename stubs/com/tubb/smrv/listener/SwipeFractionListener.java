/*
 * Stand-in for the swipe-menu library's fraction listener (com.tubb.smrv, not served by Maven
 * Central). From its callers: a reports how far the end menu (right, bottom) is open and b how far
 * the begin menu (left, top) is, each from 0 (closed) to 1 (open), on every move.
 */
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeFractionListener {
    void a(SwipeMenuLayout layout, float fraction);

    void b(SwipeMenuLayout layout, float fraction);
}
