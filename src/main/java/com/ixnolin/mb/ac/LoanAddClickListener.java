/*
 * Wraps a LoanList and, on a click, starts LoanAdd for a result through Square's refresh state.
 * The launching context is the list's Square field, not the clicked view's context.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.mb.account.viewers.LoanAdd;

/**
 * The loans page's add button: opens LoanAdd, which reports through Square's refresh state.
 */
final class LoanAddClickListener implements View.OnClickListener {
    final LoanList list;

    LoanAddClickListener(LoanList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Request code 2: the added loan reaches the list as a repository event, so Square has
        // nothing to replay for it.
        Square.getRefreshState().startForResult(list.context, 2, new Intent(list.context, LoanAdd.class));
    }
}
