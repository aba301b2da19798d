/*
 * Copies each string resource id from R.string into a static field of the same name, so other code
 * can reach the ids through this holder. The fields are not final, so each starts as its R value
 * but code could reassign it.
 */
package com.ixnolin.resources;

/**
 * Ids of string resources read under this holder's name.
 */
public final class StringIds {
    public static int installmentCountLabel = R.string.installmentCountLabel;
    public static int noValue = R.string.noValue;
    public static int loanPaymentTitle = R.string.loanPaymentTitle;
    public static int accountHint = R.string.accountHint;
    public static int noDebitAccountHint = R.string.noDebitAccountHint;
    public static int cardNotFound = R.string.cardNotFound;
    public static int periodicAddError = R.string.periodicAddError;
    public static int periodicAddSuccess = R.string.periodicAddSuccess;
    public static int removeLoanPlanConfirm = R.string.removeLoanPlanConfirm;
    public static int paymentError = R.string.paymentError;
    public static int deleteAchReportConfirm = R.string.deleteAchReportConfirm;
}
