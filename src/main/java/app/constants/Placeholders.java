/*
 * Holds two null string constants; hiddenValue is package-private, so only classes in this
 * package, such as Keys, can read it.
 */
package app.constants;

public class Placeholders
{
    static final String hiddenValue = null;
    public static final String whatsappNumber = null;
}
