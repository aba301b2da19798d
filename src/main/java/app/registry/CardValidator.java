/*
 * Static checks and defaults kept in step: every value defaultValue returns is one that isEmpty
 * reports as empty, so a field reset to its default reads as unset. isValid normalises an IBAN and
 * runs the mod-97 test with BigInteger, because the digit string is longer than a long can hold.
 */
package app.registry;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Default values for model fields and the emptiness and IBAN checks made on them.
 */
public final class CardValidator {

    private CardValidator() {
    }

    /**
     * "" for String, zero for numbers, the epoch for Date, null for anything else.
     */
    @SuppressWarnings("unchecked")
    public static <T> T defaultValue(Class<T> type) {
        if (type == String.class)
            return (T) "";
        if (type == BigDecimal.class)
            return (T) BigDecimal.ZERO;
        if (type == Integer.class)
            return (T) Integer.valueOf(0);
        if (type == Long.class)
            return (T) Long.valueOf(0);
        if (type == Date.class)
            return (T) new Date(0);
        return null;
    }

    /**
     * Null, an empty string, a zero number or an invalid date.
     */
    public static boolean isEmpty(Object value) {
        if (value == null)
            return true;
        if (value instanceof String)
            return ((String) value).length() == 0;
        // Uses signum rather than equals, so 0, 0.00 and 0E+2 all count as empty whatever their
        // scale.
        if (value instanceof BigDecimal)
            return ((BigDecimal) value).signum() == 0;
        // Covers the Integer and Long defaults; a NaN double is not equal to 0, so it counts as
        // non-empty.
        if (value instanceof Number)
            return ((Number) value).doubleValue() == 0;
        if (value instanceof Date)
            return isInvalid((Date) value);
        // Any other type, Boolean included, is never empty.
        return false;
    }

    public static boolean isBlank(String value) {
        // Unlike isEmpty, whitespace-only text such as "  " counts as blank here.
        return value == null || value.trim().length() == 0;
    }

    /**
     * Null or the default date.
     */
    public static boolean isInvalid(Date date) {
        return date == null || date.getTime() == 0;
    }

    /**
     * An IBAN of 15 to 34 letters and digits whose ISO 7064 mod-97 check gives 1.
     */
    public static boolean isValid(String iban) {
        if (iban == null)
            return false;
        // Spaces are stripped and letters uppercased first, so lower-case or spaced input tests
        // the same as its compact upper-case form.
        String s = iban.replace(" ", "").toUpperCase();
        // Needs a two-letter country code and two check digits, then letters or digits; with the
        // 15 minimum, at least 11 characters must follow the first four.
        if (s.length() < 15 || s.length() > 34 || !s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+"))
            return false;
        // Moves the country code and check digits to the end, so "DE44ABC..." becomes
        // "ABC...DE44".
        String moved = s.substring(4) + s.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        // getNumericValue keeps digits as they are and maps A to Z onto 10 to 35, so D and E
        // append "13" and "14".
        for (int i = 0; i < moved.length(); i++)
            digits.append(Character.getNumericValue(moved.charAt(i)));
        // A remainder of 1 passes; every other remainder fails.
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
