/*
 * Submits the payment confirm screen. For card payments it first validates, then copies PIN, CVV2
 * and expiry from the three edits onto the request's card. It then puts the request JSON under
 * "KeyNameData" into PaymentCommandView's refresh state and closes.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import app.billing.PaymentRequest;

final class PaymentConfirmSubmitListener implements View.OnClickListener {

    final PaymentConfirmView view;

    PaymentConfirmSubmitListener(PaymentConfirmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.paymentData.getType() == PaymentRequest.TYPE_CARD) {
            // Validation applies only to card payments; other types pass straight through.
            if (!view.validate()) {
                return;
            }
            // The card data is set on the card itself, which the request finds again from the JSON.
            view.paymentData.getCard().setPin(view.editFirst.getValue());
            view.paymentData.getCard().setCvv2(view.editSecond.getValue());
            view.paymentData.getCard().setExpireDate(view.editThird.getValue());
        }
        Intent intent = new Intent();
        intent.putExtra("KeyNameData", view.paymentData.toJson().toString());
        PaymentCommandView.getRefreshState().setResultData(intent);
        view.finish();
    }
}
