/*
 * Handles the toolbar buttons of ExpandableDepositsView by view id. Add opens DepositAdd through
 * the refresh state with request code 1, and refresh starts a repository reload. Any other id,
 * such as the help button that shares this listener, is ignored.
 */
package com.ixnolin.mb.account;

import android.content.Intent;
import android.view.View;

import app.billing.DepositRepository;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.viewers.DepositAdd;

final class SquareButtonClickListener implements View.OnClickListener {
    final ExpandableDepositsView owner;

    SquareButtonClickListener(ExpandableDepositsView depositsView) { owner = depositsView; }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id == ViewIds.addButton)
        {
            Intent intent = new Intent(owner.square, DepositAdd.class);
            Square.getRefreshState().startForResult(owner.square, 1, intent);
        }
        else if (id == ViewIds.refreshButton)
        {
            // Stays disabled until bind reports the load ended, so reloads cannot overlap.
            owner.refreshButton.setEnabled(false);
            // The list stays in its loading state until bind receives the repository's result.
            owner.square.getLoader().show();
            owner.depositList.showLoading();
            DepositRepository.getInstance().loadDeposits();
        }
    }
}
