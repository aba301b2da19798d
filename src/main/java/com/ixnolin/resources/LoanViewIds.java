/*
 * Holds view ids in static fields so screens can name them: the loan-information panel and its
 * value views, the loan-payment form's title, account, amount and buttons, and a close button.
 */
package com.ixnolin.resources;

/**
 * Ids of the views of the loan screens' panels, and of the ACH report's cancel button.
 */
public final class LoanViewIds {
    /**
     * The fields are plain static ints, not final, copied from R when the class loads.
     */
    public static int loanInfoPanel = R.id.loanInfoPanel;
    public static int closeButton = R.id.closeButton;
    public static int billIdValue = R.id.billIdValue;
    public static int payIdValue = R.id.payIdValue;
    public static int productIdValue = R.id.productIdValue;
    public static int accountStatusValue = R.id.accountStatusValue;
    public static int installmentFrequencyValue = R.id.installmentFrequencyValue;
    public static int totalInstallmentCountValue = R.id.totalInstallmentCountValue;
    public static int delayDurationValue = R.id.delayDurationValue;
    public static int installmentAmountValue = R.id.installmentAmountValue;
    public static int finalInstallmentAmountValue = R.id.finalInstallmentAmountValue;
    public static int originalAmountValue = R.id.originalAmountValue;
    public static int procedureCostsAmountValue = R.id.procedureCostsAmountValue;
    public static int totalAmountValue = R.id.totalAmountValue;
    public static int paidAmountValue = R.id.paidAmountValue;
    public static int remainingAmountValue = R.id.remainingAmountValue;
    public static int delayPenaltyValue = R.id.delayPenaltyValue;
    public static int remainingCountValue = R.id.remainingCountValue;
    public static int firstInstallmentDateValue = R.id.firstInstallmentDateValue;
    public static int lastInstallmentDateValue = R.id.lastInstallmentDateValue;
    public static int currencyCaption = R.id.currencyCaption;
    public static int loanPaymentTitle = R.id.loanPaymentTitle;
    public static int accountField = R.id.accountField;
    public static int amountEdit = R.id.amountEdit;
    public static int accountPickerButton = R.id.accountPickerButton;
    public static int payButton = R.id.payButton;
    /**
     * deleteButton holds the id named cancel_transfer_button, so a layout must give that id to the
     * button this field refers to.
     */
    public static int deleteButton = R.id.cancel_transfer_button;
}
