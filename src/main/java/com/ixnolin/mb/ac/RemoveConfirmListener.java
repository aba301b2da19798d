/*
 * Runs once the removal warning is confirmed: deletes the loan from LoanRepository, then reloads
 * the list so its row goes away.
 */
package com.ixnolin.mb.ac;

import app.billing.LoanRepository;

import android.view.View;

final class RemoveConfirmListener implements View.OnClickListener {
    final LoanMenuClickListener menu;

    RemoveConfirmListener(LoanMenuClickListener menuClickListener) {
        menu = menuClickListener;
    }

    @Override
    public final void onClick(View view) {
        LoanRepository.getInstance().remove(menu.loan);
        menu.listener.list.reload();
    }
}
