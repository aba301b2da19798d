/*
 * Submits the loan payment confirmation. When the confirm screen validates, it copies the amount,
 * fee and note edits into the transaction's details, serialises the transaction to JSON under
 * "KeyNameData", and hands that intent to LoanInfo's shared refresh state before closing. Invalid
 * input leaves the screen open and the transaction unchanged.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.telvavex.android.widget.TextEdit;

import app.billing.LoanPaymentData;

final class LoanPaymentConfirmSubmitListener implements View.OnClickListener {

    final LoanPaymentConfirm confirm;

    final LoanPaymentData transaction;

    final TextEdit amountEdit;

    final TextEdit feeEdit;

    final TextEdit noteEdit;

    LoanPaymentConfirmSubmitListener(
            LoanPaymentConfirm confirm,
            LoanPaymentData transaction,
            TextEdit amountEdit,
            TextEdit feeEdit,
            TextEdit noteEdit) {
        this.confirm = confirm;
        this.transaction = transaction;
        this.amountEdit = amountEdit;
        this.feeEdit = feeEdit;
        this.noteEdit = noteEdit;
    }

    @Override
    public void onClick(View view) {
        if (confirm.validate()) {
            // Details are written before toJson, so the JSON carries the edited values.
            transaction.getDetails().setAmount(amountEdit.getValue());
            transaction.getDetails().setFee(feeEdit.getValue());
            transaction.getDetails().setNote(noteEdit.getValue());
            Intent intent = new Intent();
            intent.putExtra("KeyNameData", transaction.toJson().toString());
            LoanInfo.getRefreshState().setResultData(intent);
            confirm.finish();
        }
    }
}
