/*
 * Checks the topup form before payment. The phone number must be non-empty, TopupView.validate
 * must pass, an operator must have been detected and an amount must be chosen. Each failed check
 * shows an error MessageBox and stops; when all pass, PaymentCardSecurityChecker is started with
 * request code 1.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.telvavex.android.widget.CheckBox;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ResourceIds;

import java.math.BigDecimal;

final class TopupSubmitListener implements View.OnClickListener
{
    final TopupView topupView;

    TopupSubmitListener(TopupView view)
    {
        topupView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if ((topupView.phoneNumberInput.getValue() == null) || (topupView.phoneNumberInput.getValue().length() == 0))
        {
            MessageBox.show(topupView, topupView.getString(ResourceIds.phoneNumberRequired), MessageButtons.Default, MessageBoxIcon.Error);
            return;
        }

        if (topupView.validate())
        {
            if (!topupView.hasOperator)
            {
                MessageBox.show(topupView, topupView.getString(ResourceIds.operatorNotDetected), MessageButtons.Default, MessageBoxIcon.Error);
                return;
            }

            // Reset first, so an amount from an earlier submit can't survive when no box is
            // checked now.
            topupView.amount = null;

            // Each child of amountContainer is cast to CheckBox, and its tag holds the amount
            // text. If several are checked the last one wins, e.g. tags "10" and "20" both checked
            // give 20.
            for (int index = 0; topupView.amountContainer.getChildCount() > index; index++)
            {
                if (((CheckBox)topupView.amountContainer.getChildAt(index)).isChecked())
                {
                    topupView.amount = new BigDecimal((String)topupView.amountContainer.getChildAt(index).getTag());
                }
            }

            if (topupView.amount == null)
            {
                MessageBox.show(topupView, topupView.getString(ResourceIds.amountRequired), MessageButtons.Default, MessageBoxIcon.Error);
                return;
            }

            Intent intent = new Intent(topupView, PaymentCardSecurityChecker.class);
            topupView.startActivityForResult(intent, 1);
        }
    }
}
