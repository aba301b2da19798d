package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Any click delegates to submit on the command view.
 */
final class PaymentCommandClickListener implements View.OnClickListener {

    final PaymentCommandView view;

    PaymentCommandClickListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.submit();
    }
}
