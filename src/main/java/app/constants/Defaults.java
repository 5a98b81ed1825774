package app.constants;

public class Defaults
{
    /**
     * Holds whatever Placeholders.whatsappNumber holds, which is null here.
     */
    public static final String defaultKey = Placeholders.whatsappNumber;
    /**
     * Mutable static flag, false until set elsewhere.
     */
    public static boolean enabled;
}
