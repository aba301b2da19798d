/*
 * Builds the loan payment panel for a LoanInfo screen. fillFields sets the title, creates the
 * account and amount widgets on loanInfo, prefills the amount and wires the pay button. The
 * constructor then watches the account field and shows the currency symbol. Because the widgets
 * live on loanInfo, LoanPaymentDialogSubmitListener reads them there when paying.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;

import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.TextView;
import com.telvavex.android.widget.specific.DigitGroupingTextEdit;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LoanViewIds;
import com.ixnolin.resources.StringIds;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.math.BigDecimal;

import app.cardlist.CardSourceListFactory;
import app.billing.Currency;
import app.billing.CurrencyRepository;

final class LoanPaymentDialog extends InflatedRelativeLayout {

    final LoanInfo loanInfo;

    public LoanPaymentDialog(LoanInfo loanInfo, Context context) {
        super(context, LayoutIds.loanPaymentDialog);
        this.loanInfo = loanInfo;
        position = DimenIds2.loanPaymentDialogPosition;
        // fillFields must run before the watcher is added, since it is what assigns
        // loanInfo.accountField.
        fillFields();
        loanInfo.accountField.addTextChangedListener(new LoanPaymentAccountWatcher(this));

        TextView currencyCaption = (TextView) findViewById(LoanViewIds.currencyCaption);
        // Any Throwable from the lookup or from reading the symbol leaves "?" as the caption
        // instead of failing the dialog.
        try {
            Currency currency = CurrencyRepository.getInstance().findByCode("IRR");
            currencyCaption.setText(currency.getSymbol());
        } catch (Throwable th) {
            currencyCaption.setText("?");
        }
    }

    final void fillFields() {
        String text = getResources().getString(StringIds.loanPaymentTitle) + " " + loanInfo.loan.getPayId();
        ((TextView) findViewById(LoanViewIds.loanPaymentTitle)).setText(text);
        // These widgets are stored on loanInfo so the submit listener and validate can read
        // them there.
        loanInfo.accountField = (AutoCompleteTextView) findViewById(LoanViewIds.accountField);
        // Suggestions in the account field come from the list of all deposits.
        SuggestionAdapter adapter = new SuggestionAdapter(loanInfo, CardSourceListFactory.listAllDeposits());
        loanInfo.accountField.setAdapter(adapter);

        String amountText = "0";
        loanInfo.accountField.setHint(StringIds.accountHint);

        loanInfo.amountEdit = (DigitGroupingTextEdit) findViewById(LoanViewIds.amountEdit);

        // The prefilled amount is the final installment amount plus the paid amount, floored at
        // zero. For example, -500 + 200 = -300 shows "0", while 1200 + 300 shows "1500".
        BigDecimal finalAmount = loanInfo.loan.getFinalInstallmentAmount().add(loanInfo.loan.getPaidAmount());
        if (finalAmount.compareTo(new BigDecimal("0")) < 0) {
            amountText = "0";
        } else {
            amountText = finalAmount.toString();
        }

        loanInfo.amountEdit.setValue(amountText);

        // The account picker stays disabled unless the loan has no debit account; in that case the
        // hint switches to noDebitAccountHint and the picker is enabled.
        findViewById(LoanViewIds.accountPickerButton).setEnabled(false);
        if (loanInfo.loan.getDebitAccount().equals("")) {
            loanInfo.accountField.setHint(StringIds.noDebitAccountHint);
            findViewById(LoanViewIds.accountPickerButton).setEnabled(true);
        }
        findViewById(LoanViewIds.payButton).setOnClickListener(new LoanPaymentDialogSubmitListener(this));
    }
}
