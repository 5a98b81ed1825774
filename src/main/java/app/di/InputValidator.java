/*
 * Static checks on entered strings: length, digits only, e-mail format, and a general regex match.
 */
package app.di;

import java.util.regex.Pattern;

public class InputValidator {
    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    public static boolean hasMinLength(String value, int length) {
        return value != null && value.length() >= length;
    }

    public static boolean hasExactLength(String value, int length) {
        return value != null && value.length() == length;
    }

    public static boolean isNumeric(String value) {
        // \d matches only ASCII digits here, and Pattern.matches must match the whole string. So
        // "123" passes, while "12a", "-5" and "" fail.
        return matchesRegex(value, "\\d+", true);
    }

    public static boolean isValidEmail(String email, boolean conditional) {
        return matchesRegex(email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", conditional);
    }

    // Without the conditional flag every value passes.
    public static boolean matchesRegex(String value, String regex, boolean conditional) {
        // With the flag set, null or empty input fails before the regex runs, so Pattern.matches
        // never receives null.
        if (!conditional || isNotEmpty(value)) {
            return !conditional || Pattern.matches(regex, value);
        }
        return false;
    }
}
