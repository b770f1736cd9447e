/*
 * Stand-in for the swipe-menu library's Swiper (com.tubb.smrv, not served by Maven Central): one
 * menu of a SwipeMenuLayout, the begin or the end one, with its view. LeftSliderView picks the
 * begin menu's Swiper as the layout's current one before opening it.
 */
package com.tubb.smrv.swiper;

import android.view.View;

public class Swiper {
    public static final int BEGIN = 1;
    public static final int END = -1;

    private final int direction;
    private final View menuView;

    public Swiper(int direction, View menuView) {
        this.direction = direction;
        this.menuView = menuView;
    }

    public int getDirection() {
        return direction;
    }

    public View getMenuView() {
        return menuView;
    }

    public boolean isBegin() {
        return direction == BEGIN;
    }
}
