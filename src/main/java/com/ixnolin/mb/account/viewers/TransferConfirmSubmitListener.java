/*
 * Submits the transfer confirmation form. After TransferConfirm.validate passes, it copies the
 * four TextEdit values into the transaction details and serializes the transaction as JSON under
 * "KeyNameTransaction". It then hands the Intent to the callback through setResultData and
 * finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.telvavex.android.widget.TextEdit;

final class TransferConfirmSubmitListener implements View.OnClickListener
{
    final TransferConfirm confirm;
    final TextEdit firstEdit;
    final TextEdit secondEdit;
    final TextEdit thirdEdit;
    final TextEdit fourthEdit;

    TransferConfirmSubmitListener(TransferConfirm confirmView, TextEdit first, TextEdit second, TextEdit third, TextEdit fourth)
    {
        confirm = confirmView;
        firstEdit = first;
        secondEdit = second;
        thirdEdit = third;
        fourthEdit = fourth;
    }

    @Override
    public final void onClick(View view)
    {
        // If validation fails nothing is written, so the transaction keeps its earlier details and
        // the screen stays open.
        if (confirm.validate())
        {
            confirm.transaction.getDetails().setFirst(firstEdit.getValue());
            confirm.transaction.getDetails().setSecond(secondEdit.getValue());
            confirm.transaction.getDetails().setThird(thirdEdit.getValue());
            confirm.transaction.getDetails().setFourth(fourthEdit.getValue());

            Intent intent = new Intent();
            intent.putExtra("KeyNameTransaction", confirm.transaction.toJson().toString());

            confirm.getCallback().setResultData(intent);
            confirm.finish();
        }
    }
}
