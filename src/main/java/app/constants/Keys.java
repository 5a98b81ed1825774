/*
 * Exposes two public key constants copied from Placeholders fields, both of which are null.
 */
package app.constants;

public class Keys
{
    public static final String primaryKey = Placeholders.hiddenValue;
    public static final String altKey = Placeholders.whatsappNumber;
}
