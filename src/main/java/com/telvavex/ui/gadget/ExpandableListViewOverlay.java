/*
 * Overrides the factory the ListViewOverlay constructor calls, so the overlay holds an
 * ExpandableListView. getListView narrows the type, and the cast holds because this factory built
 * the list.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
import android.widget.ListView;

/**
 * A ListViewOverlay whose list is an ExpandableListView.
 */
public class ExpandableListViewOverlay extends ListViewOverlay {

    public ExpandableListViewOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createListView(Context context) {
        return new ExpandableListView(context);
    }

    @Override
    public ExpandableListView getListView() {
        return (ExpandableListView) super.getListView();
    }
}
