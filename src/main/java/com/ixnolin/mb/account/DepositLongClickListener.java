package com.ixnolin.mb.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import app.billing.Account;
import app.billing.AccountGroup;
import app.billing.OwnerType;

import com.telvavex.ui.gadget.menu.ContextMenuView;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

/**
 * Shows a context menu for a long-pressed deposit row.
 */
final class DepositLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ExpandableDepositsView owner;

    DepositLongClickListener(ExpandableDepositsView depositsView) { owner = depositsView; }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        boolean result;

        // id is a packed position. Only child rows, the deposits, get a menu; a long press on a
        // group header returns false and is not consumed.
        if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
        {
            int group = ExpandableListView.getPackedPositionGroup(id);
            int child = ExpandableListView.getPackedPositionChild(id);
            AccountGroup accountGroup = (AccountGroup) owner.items.get(group);
            Account deposit = (Account) accountGroup.getAccounts().get(child);
            ArrayList items = new ArrayList<>();

            // Not-owned deposits offer Remove and NameSet. Others also get TransferOn between
            // them. The keys must match the strings DepositMenuClickListener compares against.
            if (deposit.getOwnership() == OwnerType.AddedByUserNotOwned)
            {
                items.add(MenuItem.create(owner.square, "Remove", ResourceIds.removeLabel,
                                DrawableIds.removeIcon));
                items.add(MenuItem.create(owner.square, "NameSet", ResourceIds.setNameLabel,
                                DrawableIds.renameIcon));
            }
            else
            {
                items.add(MenuItem.create(owner.square, "Remove", ResourceIds.removeLabel,
                                DrawableIds.removeIcon));
                items.add(MenuItem.create(owner.square, "TransferOn", ResourceIds
                        .transferLabel, DrawableIds.transferIcon));
                items.add(MenuItem.create(owner.square, "NameSet", ResourceIds.setNameLabel,
                                DrawableIds.renameIcon));
            }
            ContextMenuView menu = ContextMenuView.show(owner.square, items);
            // The pressed deposit is captured here so the menu handler acts on that row.
            menu.setOnMenuClickListener(new DepositMenuClickListener(this, deposit));

            result = true;
        }
        else
            result = false;

        return result;
    }
}
