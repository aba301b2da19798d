/*
 * Opens the suggestion drop-down of PaymentCardSecurityChecker's account field each time that
 * field is clicked.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Handles clicks, not focus changes. A click opens the account field's suggestions.
 */
final class CardCheckerAccountClickListener implements View.OnClickListener {

    final PaymentCardSecurityChecker checker;

    CardCheckerAccountClickListener(PaymentCardSecurityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View v) {
        checker.accountField.showDropDown();
    }
}
