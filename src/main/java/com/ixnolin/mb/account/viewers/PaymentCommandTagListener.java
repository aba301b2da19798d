package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PaymentCommandTagListener implements View.OnClickListener {

    final PaymentCommandView view;

    PaymentCommandTagListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag tells onChangeSensitiveField which field to change.
        view.onChangeSensitiveField(v.getTag());
    }
}
