/*
 * Builds the loan details panel from a LoanInfo screen's loan. The constructor inflates the
 * layout, sets its position and hooks the close button, then calls fillFields, which writes each
 * loan value into its LableValue field. Amounts are formatted with the currency looked up by code
 * "IRR". Optional counts become empty text when CardValidator reports them empty, and an empty
 * first installment date falls back to the noValue string. fillFields reads loanInfo.loan afresh
 * each time, so calling it again refreshes the panel.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LoanViewIds;
import com.ixnolin.resources.StringIds;
import com.ixnolin.mb.format.LabelFormatter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import app.registry.CardValidator;
import app.billing.Currency;
import app.billing.CurrencyRepository;

/**
 * View showing the details of a loan.
 */
final class LoanInfoDialog extends InflatedRelativeLayout {

    /**
     * Owning loan info screen.
     */
    final LoanInfo loanInfo;

    /**
     * Instantiates the dialogue view.
     *
     * @param context Global execution context.
     * @param loanInfo Controlling loan info.
     */
    public LoanInfoDialog(LoanInfo loanInfo, Context context) {
        // The super constructor inflates the layout, which every findViewById below relies on.
        super(context, LayoutIds.loanInfoDialog);
        this.loanInfo = loanInfo;
        position = DimenIds2.loanInfoDialogPosition;
        findViewById(LoanViewIds.loanInfoPanel);
        // Closing goes through LoanInfoDialogCloseListener, which finishes the LoanInfo screen and
        // releases its loan.
        findViewById(LoanViewIds.closeButton).setOnClickListener(new LoanInfoDialogCloseListener(this));
        // Fields are filled once here; later changes to the loan show only after another
        // fillFields call.
        fillFields();
    }

    /**
     * Updates all fields.
     */
    public void fillFields() {

        // An empty bill id is shown as "-" rather than blank; the id must not be null, since
        // equals is called on it.
        String billId = this.loanInfo.loan.getBillId();
        if (billId.equals("")) {
            billId = "-";
        }
        LableValue billIdField = (LableValue) findViewById(LoanViewIds.billIdValue);
        billIdField.setValue(billId);

        LableValue payIdField = (LableValue) findViewById(LoanViewIds.payIdValue);
        payIdField.setValue(this.loanInfo.loan.getPayId());

        LableValue productIdField = (LableValue) findViewById(LoanViewIds.productIdValue);
        // The product id field is cleared to empty text whatever the loan holds.
        productIdField.setValue("");

        LableValue accountStatus = (LableValue) findViewById(LoanViewIds.accountStatusValue);
        // LabelFormatter turns the loan status into display text using this view's context.
        accountStatus.setValue(LabelFormatter.format(getContext(), this.loanInfo.loan.getStatus()));

        // This one lookup supplies the currency for every amount field below.
        Currency currency = CurrencyRepository.getInstance().findByCode("IRR");

        String installmentFrequency = "";
        // Installment frequency, total count and delay duration share one rule: empty per
        // CardValidator gives empty text, otherwise String.valueOf of the value.
        if (!CardValidator.isEmpty(this.loanInfo.loan.getInstallmentFrequency())) {
            installmentFrequency = String.valueOf(this.loanInfo.loan.getInstallmentFrequency());
        }
        LableValue installFrequencyField = (LableValue) findViewById(LoanViewIds.installmentFrequencyValue);
        installFrequencyField.setValue(installmentFrequency);

        String totalInstallmentCountText = "";
        if (!CardValidator.isEmpty(this.loanInfo.loan.getTotalCount())) {
            totalInstallmentCountText = String.valueOf(this.loanInfo.loan.getTotalCount());
        }
        LableValue totalInstallmentCountField = (LableValue) findViewById(LoanViewIds.totalInstallmentCountValue);
        totalInstallmentCountField.setValue(totalInstallmentCountText);

        String delayDurationText = "";
        if (!CardValidator.isEmpty(this.loanInfo.loan.getDelayDuration())) {
            delayDurationText = String.valueOf(this.loanInfo.loan.getDelayDuration());
        }
        LableValue delayDurationField = (LableValue) findViewById(LoanViewIds.delayDurationValue);
        delayDurationField.setValue(delayDurationText);

        LableValue installmentAmountField = (LableValue) findViewById(LoanViewIds.installmentAmountValue);
        // Amount fields go through AmountFormatter.format with no emptiness check, unlike the
        // count fields above.
        installmentAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getInstallmentAmount(), currency));

        LableValue finalInstallmentAmountField = (LableValue) findViewById(LoanViewIds.finalInstallmentAmountValue);
        finalInstallmentAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getFinalInstallmentAmount(), currency));

        LableValue originalAmountField = (LableValue) findViewById(LoanViewIds.originalAmountValue);
        originalAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getAmount(), currency));

        LableValue procedureCostsAmountField = (LableValue) findViewById(LoanViewIds.procedureCostsAmountValue);
        procedureCostsAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getProcedureCostsAmount(), currency));

        LableValue totalAmountField = (LableValue) findViewById(LoanViewIds.totalAmountValue);
        totalAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getTotalAmount(), currency));

        LableValue paidAmountField = (LableValue) findViewById(LoanViewIds.paidAmountValue);
        paidAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getPaidAmount(), currency));

        LableValue remainingAmountField = (LableValue) findViewById(LoanViewIds.remainingAmountValue);
        remainingAmountField.setValue(AmountFormatter.format(this.loanInfo.loan.getRemainingAmount(), currency));

        LableValue delayPenaltyField = (LableValue) findViewById(LoanViewIds.delayPenaltyValue);
        delayPenaltyField.setValue(AmountFormatter.format(this.loanInfo.loan.getPenaltiesAmount(), currency));

        String remainingText = "";
        if (!CardValidator.isEmpty(this.loanInfo.loan.getRemainingInstallments())) {
            remainingText = String.valueOf(this.loanInfo.loan.getRemainingInstallments());
        }
        String instcountLabelText = getResources().getString(StringIds.installmentCountLabel);
        // formatCount combines the remaining-installments text, which may be empty, with the
        // installmentCountLabel string.
        String remainingCount = AmountFormatter.formatCount(remainingText, instcountLabelText);
        LableValue remainingCountField = (LableValue) findViewById(LoanViewIds.remainingCountValue);
        remainingCountField.setValue(remainingCount);

        LableValue firstInstallmentDateField = (LableValue) findViewById(LoanViewIds.firstInstallmentDateValue);
        // Only the first installment date falls back to the noValue text. The last installment
        // date below is always passed to AmountFormatter.
        if (CardValidator.isEmpty(this.loanInfo.loan.getFirstInstallmentDate())) {
            String noText = getResources().getString(StringIds.noValue);
            firstInstallmentDateField.setValue(noText);
        } else {
            firstInstallmentDateField.setValue(AmountFormatter.format(this.loanInfo.loan.getFirstInstallmentDate()));
        }

        LableValue lastInstallmentDateField = (LableValue) findViewById(LoanViewIds.lastInstallmentDateValue);
        lastInstallmentDateField.setValue(AmountFormatter.format(this.loanInfo.loan.getLastInstallmentDate()));
    }
}
