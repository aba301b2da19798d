/*
 * Submit-button handler shared by every transfer screen: it runs validate, inherited from
 * FormActivity, and calls the screen's own submit only when validate returns true.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Sends a transfer screen's transfer once its fields pass their checks.
 */
final class TransferDposSubmitListener implements View.OnClickListener
{
    final TransferDposACH transferDposView;

    TransferDposSubmitListener(TransferDposACH view)
    {
        transferDposView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if (transferDposView.validate())
            transferDposView.submit();
    }
}
