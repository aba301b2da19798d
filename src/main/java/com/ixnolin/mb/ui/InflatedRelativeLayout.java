/*
 * Base view that inflates a shared frame layout into itself, then inflates a caller-chosen content
 * layout into the frame's body group; subclasses fill it through bind and refresh.
 */
package com.ixnolin.mb.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import app.db.StatementItem;

public abstract class InflatedRelativeLayout extends RelativeLayout {

    protected int position = 0;

    public final int getPosition() {
        return position;
    }

    /**
     * The frame must be inflated first, because the body group is looked up by id inside it.
     */
    public InflatedRelativeLayout(Context context, int contentLayoutResid) {
        super(context);

        inflate(context, LayoutIds.layout2130903179, this);

        RelativeLayout group_body = (RelativeLayout) findViewById(com.ixnolin.mb.ui.ResourceIds.res2131493184);

        inflate(context, contentLayoutResid, group_body);
    }

    public void bind(StatementItem item) {
    }

    /**
     * Does nothing by default. Subclasses override it to redraw what they show.
     */
    public void refresh() {
    }
}
