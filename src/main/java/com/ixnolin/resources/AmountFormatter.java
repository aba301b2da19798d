/*
 * Static helpers that turn amounts, rates, counts and dates into display text. All the amount
 * forms go through format(BigDecimal), and the date form picks its calendar from AppSettings on
 * each call.
 */
package com.ixnolin.resources;

import app.billing.Currency;
import app.registry.CardValidator;

import com.calendar.persian.PersianCalendar;
import com.telvavex.Language;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text for amounts and dates: amounts with their digits grouped ("1,500,000.5"), dates as
 * yyyy/MM/dd, in the Persian calendar when the language is Persian.
 */
public final class AmountFormatter {

    public static String format(BigDecimal amount) {
        // English symbols keep ',' and '.' whatever the device locale. There are at most two
        // fraction digits, rounded HALF_EVEN, with trailing zeros dropped, e.g. 0.125 gives "0.12"
        // and 7.50 gives "7.5".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    public static String format(BigDecimal amount, Currency currency) {
        return format(amount) + " " + currency.getSymbol();
    }

    /**
     * formatText places the amount and then the currency symbol, e.g. "%1$s %2$s".
     */
    public static String format(String formatText, BigDecimal amount, Currency currency) {
        return String.format(formatText, format(amount), currency.getSymbol());
    }

    /**
     * A number followed by its unit, e.g. a rate and "%".
     */
    public static String format(Number value, String unit) {
        // Going through toString lets any Number type be formatted, e.g. 12.75 and "%" give "12.75
        // %".
        return format(new BigDecimal(value.toString())) + " " + unit;
    }

    /**
     * An unset date (CardValidator's default) gives empty text.
     */
    public static String format(Date date) {
        if (CardValidator.isInvalid(date))
            return "";
        // A new formatter is made on each call, so a change of language applies at once.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        if (AppSettings.getLanguage() == Language.Persian) {
            format.setCalendar(new PersianCalendar());
        }
        return format.format(date);
    }

    /**
     * A count followed by its label, e.g. "12 installments".
     */
    public static String formatCount(String count, String label) {
        return count + " " + label;
    }
}
