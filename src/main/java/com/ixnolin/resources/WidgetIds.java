package com.ixnolin.resources;

/**
 * Ids of the widgets of the confirmation forms.
 */
public final class WidgetIds {
    public static int EUM_LP_LoanPaymentConfirm_Container = R.id.EUM_LP_LoanPaymentConfirm_Container;
    public static int EUM_LP_LoanPaymentConfirm_AmountValidator = R.id.EUM_LP_LoanPaymentConfirm_AmountValidator;
    public static int EUM_LP_LoanPaymentConfirm_FeeValidator = R.id.EUM_LP_LoanPaymentConfirm_FeeValidator;
    public static int EUM_LP_LoanPaymentConfirm_NoteValidator = R.id.EUM_LP_LoanPaymentConfirm_NoteValidator;
    public static int EUM_LP_LoanPaymentConfirm_Source = R.id.EUM_LP_LoanPaymentConfirm_Source;
    public static int EUM_LP_LoanPaymentConfirm_Amount = R.id.EUM_LP_LoanPaymentConfirm_Amount;
    public static int EUM_LP_LoanPaymentConfirm_Note = R.id.EUM_LP_LoanPaymentConfirm_Note;
    public static int EUM_LP_LoanPaymentConfirm_AmountText = R.id.EUM_LP_LoanPaymentConfirm_AmountText;
    public static int EUM_LP_LoanPaymentConfirm_FeeText = R.id.EUM_LP_LoanPaymentConfirm_FeeText;
    public static int EUM_LP_LoanPaymentConfirm_NoteText = R.id.EUM_LP_LoanPaymentConfirm_NoteText;
    public static int confirmButton = R.id.confirmButton;
    public static int cancelButton = R.id.cancelButton;
}
