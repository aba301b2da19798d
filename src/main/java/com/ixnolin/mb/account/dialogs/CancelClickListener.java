/*
 * Cancels the underlying Dialog of the standing-order filter, then passes the filter to
 * StandingOrderFilterDialog.clearDialog.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
    final StandingOrderFilterDialog parent;

    CancelClickListener(StandingOrderFilterDialog dialog)
    {
        parent = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        parent.dialog.cancel();
        StandingOrderFilterDialog.clearDialog(parent);
    }
}
