/*
 * Closes the card security checker screen on click; no result is set on it before it finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class CardCheckerCancelListener implements View.OnClickListener {

    final PaymentCardSecurityChecker checker;

    CardCheckerCancelListener(PaymentCardSecurityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View v) {
        checker.finish();
    }
}
