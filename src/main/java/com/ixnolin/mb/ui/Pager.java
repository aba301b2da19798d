/*
 * A ViewAnimator whose page changes either through setCurrentPage or through a fling that its
 * GestureDetector hands to PagerSwipeListener, which in turn calls setCurrentPage. Every
 * setCurrentPage call, from code or from a swipe, notifies each registered listener in the order
 * it was added.
 */
package com.ixnolin.mb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

import java.util.ArrayList;

/**
 * Shows one page at a time; a sideways swipe moves to the page beside it. Listeners hear of each
 * page shown, with this pager as the view.
 */
public final class Pager extends ViewAnimator {

    private final ArrayList listeners = new ArrayList();
    private final GestureDetector gestures;

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new PagerSwipeListener(this));
    }

    public void addListener(View.OnClickListener listener) {
        listeners.add(listener);
    }

    public void setCurrentPage(int page) {
        setDisplayedChild(page);
        // Listeners run even when the page does not change, e.g. setCurrentPage(0) while page 0 is
        // already shown.
        for (int i = 0; i < listeners.size(); i++)
            ((View.OnClickListener) listeners.get(i)).onClick(this);
    }

    /**
     * The pages see every touch; the swipe detector watches them too. A touch that no page takes
     * is kept, so the rest of the swipe comes here as well.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector is fed before the children, so it sees the down event it needs to recognise
        // a fling even when a page consumes the touch.
        gestures.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
