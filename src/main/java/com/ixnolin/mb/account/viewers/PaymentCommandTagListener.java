package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PaymentCommandTagListener implements View.OnClickListener {

    final PaymentCommandView view;

    PaymentCommandTagListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag tells onItemSelected which category or item was chosen.
        view.onItemSelected(v.getTag());
    }
}
