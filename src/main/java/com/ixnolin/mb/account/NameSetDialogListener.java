/*
 * Saves the text from the rename dialog as the chosen deposit's name, persists it and shows a
 * confirmation toast. The deposit comes from the menu listener that opened the dialog, reached
 * through parent, and the owning view through parent.parent.owner.
 */
package com.ixnolin.mb.account;

import android.view.View;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.account.dialogs.TextInputDialog;

final class NameSetDialogListener implements View.OnClickListener
{
    final DepositMenuClickListener parent;
    final TextInputDialog dialog;

    NameSetDialogListener(DepositMenuClickListener listener, TextInputDialog textDialog)
    {
        parent = listener;
        dialog = textDialog;
    }

    @Override
    public final void onClick(View view)
    {
        parent.deposit.setName(dialog.getInputText());
        parent.deposit.save(false, false);
        ToastMessage.show(parent.parent.owner.getContext(),
                           parent.parent.owner.getContext().getResources().getString(ResourceIds.nameSavedMessage));
    }
}
