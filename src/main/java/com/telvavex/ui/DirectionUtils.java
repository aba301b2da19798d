/*
 * Mirrors table layouts for right-to-left languages by reordering the children of each row.
 */
package com.telvavex.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Lays views out for the language's direction.
 */
public final class DirectionUtils {

    /**
     * Right to left puts the cells of each row of the table in reverse order; left to right
     * leaves the table as it is.
     */
    public static void applyDirection(LayoutDirection direction, TableLayout table) {
        if (direction != LayoutDirection.RightToLeft)
            return;
        for (int i = 0; i < table.getChildCount(); i++) {
            // Only TableRow children are reversed; any other view placed directly in the table
            // keeps its place.
            if (table.getChildAt(i) instanceof TableRow)
                reverse((TableRow) table.getChildAt(i));
        }
    }

    /**
     * Puts the children of the group in reverse order; each keeps its layout parameters.
     */
    public static void reverse(ViewGroup group) {
        View[] children = new View[group.getChildCount()];
        for (int i = 0; i < children.length; i++)
            children[i] = group.getChildAt(i);
        // All children are collected before removal, because removeAllViews empties the indexes
        // getChildAt reads; re-adding them from last to first reverses the order. A second call
        // restores the original order.
        group.removeAllViews();
        for (int i = children.length - 1; i >= 0; i--)
            group.addView(children[i]);
    }
}
