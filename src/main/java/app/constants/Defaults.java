package app.constants;

public class Defaults
{
    /**
     * Holds whatever Placeholders.emptyValue holds, which is null here.
     */
    public static final String defaultKey = Placeholders.emptyValue;
    /**
     * Mutable static flag, false until set elsewhere.
     */
    public static boolean enabled;
}
