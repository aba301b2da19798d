/*
 * Keeps the Square, the page and the item it was built with; when run, it hides Square's loader
 * and then passes the item to the page's bind.
 */
package com.ixnolin.mb.ac;

import app.db.StatementItem;

import com.ixnolin.mb.ui.InflatedRelativeLayout;

/**
 * Posted by Square through runOnUiThread: a load or change has ended, so the progress sign goes
 * and the page shows the outcome.
 */
final class BindPageRunnable implements Runnable {
    final Square square;
    final InflatedRelativeLayout page;
    final StatementItem item;

    BindPageRunnable(Square square, InflatedRelativeLayout page, StatementItem item) {
        this.square = square;
        this.page = page;
        this.item = item;
    }

    @Override
    public final void run() {
        // The loader is hidden first, so the progress sign is gone even if bind throws.
        square.getLoader().hide();
        page.bind(item);
    }
}
