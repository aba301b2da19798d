/*
 * Holds colour resource ids in static fields: a separator colour, one colour each for transfers,
 * payments and loans, and a default.
 */
package com.ixnolin.resources;

/**
 * Ids of the colour resources the screens read.
 */
public final class ColorIds {
    public static int separator = R.color.separator;
    public static int transferColor = R.color.transferColor;
    public static int paymentColor = R.color.paymentColor;
    public static int loanColor = R.color.loanColor;
    public static int defaultColor = R.color.defaultColor;
}
