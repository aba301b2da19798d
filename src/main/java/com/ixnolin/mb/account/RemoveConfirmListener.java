/*
 * On confirmation, marks the deposit removed, persists it, then rebuilds the owning view's groups
 * and adapter through loadDeposits.
 */
package com.ixnolin.mb.account;

import android.view.View;

final class RemoveConfirmListener implements View.OnClickListener
{
    final DepositMenuClickListener parent;

    RemoveConfirmListener(DepositMenuClickListener listener) { parent = listener; }

    @Override
    public final void onClick(View view)
    {
        parent.deposit.setRemoved(true);
        parent.deposit.persist();
        parent.parent.owner.loadDeposits();
    }
}
