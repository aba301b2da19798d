/*
 * Confirms the card security checker. Once the checker's fields validate, it looks up the card for
 * the entered account in the CardRepository singleton and writes the entered PIN onto it, plus
 * CVV2 and expiry when saveCard is set. It then returns the checker's card security values as the
 * activity result and closes. An unknown card shows an error box and leaves the screen open.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.StringIds;

import app.billing.CardRepository;

final class CardCheckerConfirmListener implements View.OnClickListener {

    final PaymentCardSecurityChecker checker;

    /**
     * When true, CVV2 and expiry are also copied onto the card; the PIN is copied either way.
     */
    final boolean saveCard;

    CardCheckerConfirmListener(PaymentCardSecurityChecker checker, boolean saveCard) {
        this.checker = checker;
        this.saveCard = saveCard;
    }

    @Override
    public void onClick(View v) {
        if (checker.validate()) {
            // The lookup result, null included, replaces whatever checker.card held before.
            checker.card = CardRepository.getInstance().findCard(checker.accountField.getValue());
            if (checker.card == null) {
                String text = checker.getResources().getString(StringIds.cardNotFound);
                MessageBox.show(checker, text, MessageButtons.Default, MessageBoxIcon.Error);
            } else {
                checker.card.setPin(checker.pinField.getValue());
                if (saveCard) {
                    checker.card.setCvv2(checker.cvv2Field.getValue());
                    // A date must have been picked first, because the tag is set only by
                    // CardCheckerDateSelectListener.
                    checker.card.setExpireDate(checker.expiryDateButton.getTag().toString());
                }
                Intent intent = new Intent();
                intent.putExtra("KeyNameData", checker.getCardSecurityValues());
                // The card data goes back under "KeyNameData" with RESULT_OK.
                checker.setResult(Activity.RESULT_OK, intent);
                checker.finish();
            }
        }
    }
}
