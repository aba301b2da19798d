/*
 * Mirrors side-by-side rows on right-to-left screens by handing each horizontal child row to
 * DirectionUtils.reverse.
 */
package com.ixnolin.resources;

import android.view.View;
import android.widget.LinearLayout;

import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.DirectionUtils;
import com.telvavex.ui.LayoutDirection;

/**
 * Lays out a screen's rows for the language's direction.
 */
public final class LayoutUtils {

    /**
     * Right to left puts the parts of each side-by-side row of the layout (label and value) in
     * reverse order. The layout must be on a BaseActivity's screen.
     */
    public static void setup(LinearLayout layout) {
        // Left to right, the layout is left untouched.
        if (((BaseActivity) layout.getContext()).getDirection() != LayoutDirection.RightToLeft)
            return;
        // Only direct children are looked at; rows nested deeper and vertical children stay as
        // they are.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout && ((LinearLayout) child).getOrientation() == LinearLayout.HORIZONTAL)
                DirectionUtils.reverse((LinearLayout) child);
        }
    }
}
