package com.ixnolin.resources;

/**
 * Ids of string resources.
 */
public final class StringIds {
    public static int installmentCountLabel = R.string.installmentCountLabel;
    public static int noValue = R.string.noValue;
    public static int loanPaymentTitle = R.string.loanPaymentTitle;
    public static int accountHint = R.string.accountHint;
    public static int noDebitAccountHint = R.string.noDebitAccountHint;
}
