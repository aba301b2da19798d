/*
 * Stacks three children in one FrameLayout, the list, an empty-state text from the list_empty
 * resource and a progress spinner, and keeps exactly one of them visible at a time. Callers switch
 * to showLoading before a load and to showResult after it.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnolin.resources.R;

/**
 * A list with two other states in its place: loading, and nothing to show. It starts empty.
 */
public class ListViewOverlay extends FrameLayout {

    private final ListView listView;
    private final TextView emptyView;
    private final ProgressBar progress;

    public ListViewOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createListView runs inside this constructor, before a subclass's constructor body, so an
        // override must not depend on the subclass's own fields.
        listView = createListView(context);
        emptyView = new TextView(context);
        emptyView.setText(R.string.list_empty);
        progress = new ProgressBar(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showEmpty();
    }

    /**
     * The list this overlay shows; a subclass makes its own kind.
     */
    protected ListView createListView(Context context) {
        return new ListView(context);
    }

    public ListView getListView() {
        return listView;
    }

    public void showLoading() {
        show(progress);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showList() {
        show(listView);
    }

    /**
     * Ends a load: the list when it has something to show, the empty state otherwise.
     */
    public void showResult(boolean hasContent) {
        if (hasContent)
            showList();
        else
            showEmpty();
    }

    /**
     * Each call sets all three visibilities, so only one state shows whatever was showing before;
     * GONE hidden views also take no space in the layout.
     */
    private void show(View view) {
        listView.setVisibility(view == listView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        progress.setVisibility(view == progress ? VISIBLE : GONE);
    }
}
