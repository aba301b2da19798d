/*
 * Turns a fling on the pager into a one-page step by calling setCurrentPage.
 */
package com.ixnolin.mb.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways swipe on the pager: leftwards shows the next page, rightwards the one before.
 */
final class PagerSwipeListener extends GestureDetector.SimpleOnGestureListener {

    final Pager pager;

    PagerSwipeListener(Pager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // A fling at least as fast vertically as sideways is ignored, so vertical scrolling is not
        // taken as a page change.
        if (Math.abs(velocityX) <= Math.abs(velocityY))
            return false;
        int page = pager.getDisplayedChild() + (velocityX < 0 ? 1 : -1);
        // Example: with three pages and page 2 shown, a leftward fling gives 3, which is past the
        // end, so nothing changes and false is returned.
        if (page < 0 || page >= pager.getChildCount())
            return false;
        pager.setCurrentPage(page);
        return true;
    }
}
