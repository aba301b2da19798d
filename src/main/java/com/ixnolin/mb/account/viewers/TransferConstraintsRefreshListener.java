/*
 * Handles the refresh tap of TransferConstraintsView by disabling its refresh button, showing its
 * loader and asking the shared TransferConstraints instance to reload.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.TransferConstraints;

/**
 * Disables refresh and shows progress before reloading, so repeated taps can't start another
 * reload.
 */
final class TransferConstraintsRefreshListener implements View.OnClickListener
{
    final TransferConstraintsView constraintsView;

    TransferConstraintsRefreshListener(TransferConstraintsView view)
    {
        constraintsView = view;
    }

    @Override
    public final void onClick(View view)
    {
        // Nothing in this listener enables the button again.
        constraintsView.refreshButton.setEnabled(false);
        constraintsView.getLoader().show();
        TransferConstraints.getInstance().reload();
    }
}
