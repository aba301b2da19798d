/*
 * Stores the text typed into the rename dialog as the loan's name, saves the loan, and shows a
 * "name saved" toast.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.account.dialogs.TextInputDialog;

final class NameSetListener implements View.OnClickListener {
    final LoanMenuClickListener menu;
    final TextInputDialog dialog;

    NameSetListener(LoanMenuClickListener menuClickListener, TextInputDialog dialog) {
        this.menu = menuClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        menu.loan.setName(dialog.getInputText());
        // The toast follows directly, so it appears once saveChanges returns without throwing.
        menu.loan.saveChanges(false, false);
        ToastMessage.show(menu.listener.list.getContext(),
                menu.listener.list.getContext().getResources().getString(ResourceIds.nameSaved));
    }
}
