/*
 * Stateless helper whose private constructor blocks instances; every occurrence of each letter is
 * replaced, and all other characters stay as they are.
 */
package app.net.util;

/**
 * Turns the Arabic forms of yeh and kaf in server text into the Persian letters; null stays null.
 */
public final class TextConverter {

    private TextConverter() {
    }

    public static String convert(String text) {
        if (text == null)
            return null;
        return text.replace('\u064A', '\u06CC').replace('\u0643', '\u06A9');
    }
}
