/*
 * Opens the detail screen for a tapped deposit in the grouped list of ExpandableDepositsView. The
 * group and child positions index first into the view's items list and then into that group's
 * accounts. Deposits whose ownership is AddedByUserNotOwned are not opened.
 */
package com.ixnolin.mb.account;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.billing.Account;
import app.billing.AccountGroup;
import app.billing.OwnerType;

import com.ixnolin.mb.account.viewers.DepositInfo;

final class DepositChildClickListener implements ExpandableListView.OnChildClickListener
{
    final ExpandableDepositsView owner;

    DepositChildClickListener(ExpandableDepositsView depositsView) { owner = depositsView; }

    @Override
    public final boolean onChildClick(
            ExpandableListView expandableListView, View view, int group, int child, long id)
    {
        // items holds AccountGroup objects in display order, so group must be a valid index into
        // it and child a valid index into that group's accounts.
        AccountGroup accountGroup = (AccountGroup) owner.items.get(group);
        Account deposit = (Account) accountGroup.getAccounts().get(child);
        boolean result;

        // For AddedByUserNotOwned deposits the method returns false, so the click is reported as
        // not handled.
        if (deposit.getOwnership() != OwnerType.AddedByUserNotOwned)
        {
            Intent intent = new Intent(owner.square, DepositInfo.class);
            intent.putExtra("KeyNameCornId", deposit.getId());
            owner.square.startActivity(intent);
            result = true;
        }
        else
            result = false;

        return result;
    }
}
