/*
 * Acts on the key picked from a loan's menu. Remove asks for confirmation, and
 * RemoveConfirmListener then deletes the loan. Payoff opens LoanInfo for this loan. NameSet opens
 * a text dialog whose OK goes to NameSetListener.
 */
package com.ixnolin.mb.ac;

import app.billing.Loan;

import android.content.Intent;
import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.account.dialogs.TextInputDialog;
import com.ixnolin.mb.account.viewers.LoanInfo;

final class LoanMenuClickListener implements View.OnClickListener {
    final LoanLongClickListener listener;
    final Loan loan;

    LoanMenuClickListener(LoanLongClickListener loanLongClickListener, Loan loan) {
        this.listener = loanLongClickListener;
        this.loan = loan;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is the ActionMenu itself, and the selected item's key is one of the
        // strings LoanLongClickListener passed to MenuItem.create.
        String action = ((ActionMenu) v).getSelectedItem().getKey();
        if (action.equals("Remove")) {
            // The warning shows the confirmation text with the loan's name on a second line.
            String text = listener.list.getResources().getString(ResourceIds.removeLoanConfirm) + "\n" + loan.getName();
            MessageBox.show(listener.list.context,
                    text,
                    MessageButtons.YesNo,
                    MessageBoxIcon.Warning).setOnConfirmListener(new RemoveConfirmListener(this));
        } else {
            // Payoff and NameSet are checked separately; a key matching neither does nothing.
            if (action.equals("Payoff")) {
                Intent intent = new Intent(listener.list.context, LoanInfo.class);
                intent.putExtra("KeyNameCornId", loan.getId());
                intent.putExtra("KeyNamePageId", "b");
                listener.list.context.startActivity(intent);
            }

            if (action.equals("NameSet")) {
                final TextInputDialog textInputDialog = TextInputDialog.showDialog(listener.list.context, loan.getName());
                textInputDialog.setOnOkListener(new NameSetListener(this, textInputDialog));
            }
        }
    }
}
