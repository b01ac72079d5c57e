/*
 * Maps each ASCII digit to the Persian digit at the same offset and leaves other characters alone:
 * a12 becomes a۱۲.
 */
package app.tracker.main.util;

public class NumberLocalizer {
    /** Turns the digits 0-9 into the Persian digits ۰-۹. */
    public static String localize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) out.append(c >= '0' && c <= '9' ? (char) ('۰' + c - '0') : c);
        return out.toString();
    }
}
