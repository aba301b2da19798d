/*
 * Two card categories, with no codes or behaviour attached to them.
 */
package app.billing;

public enum CardType {
    Shetabic,
    Domestic
}
