/*
 * Acts on the entry chosen from a deposit's long-press menu, reading the selected item's key from
 * the ActionMenu passed in as the clicked view. Removal is only requested here, through a Yes/No
 * warning whose confirm listener does the work. Transfer opens TransferOnDpos with the deposit id,
 * and renaming opens a text dialog prefilled with the current name. A key matching none of the
 * three does nothing.
 */
package com.ixnolin.mb.account;

import android.content.Intent;
import android.view.View;

import app.billing.Account;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.account.dialogs.TextInputDialog;
import com.ixnolin.mb.account.viewers.TransferOnDpos;

final class DepositMenuClickListener implements View.OnClickListener
{
    final DepositLongClickListener parent;
    final Account deposit;

    DepositMenuClickListener(DepositLongClickListener longClickListener, Account account)
    {
        parent = longClickListener;
        deposit = account;
    }

    @Override
    public final void onClick(View view)
    {
        // The cast requires this listener to be set only on an ActionMenu, as
        // DepositLongClickListener does.
        final ActionMenu menu = (ActionMenu) view;
        String action = menu.getSelectedItem().getKey();
        if (action.equals("Remove"))
        {
            String deleteMessage = parent.owner.square.getResources().getString(ResourceIds.removeConfirmMessage);
            // The deposit number is appended on its own line under the confirmation text, so the
            // warning names the deposit being removed.
            deleteMessage += "\n" + deposit.getNumber();
            MessageBox.show(parent.owner.square, deleteMessage, MessageButtons.YesNo, MessageBoxIcon
                    .Warning).setOnConfirmListener(new RemoveConfirmListener(this));
        }
        else if (action.equals("TransferOn"))
        {
            Intent intent = new Intent(parent.owner.square, TransferOnDpos.class);
            intent.putExtra("KeyNameCornId", deposit.getId());
            parent.owner.square.startActivity(intent);
        }
        else if (action.equals("NameSet"))
        {
            TextInputDialog dialog = TextInputDialog.showDialog(parent.owner.square,
                                                                deposit.getName());
            dialog.setOnOkListener(new NameSetDialogListener(this, dialog));
        }
    }
}
