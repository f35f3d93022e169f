package obtator.jutils;

/**
 * How the program runs. In A/D (automated) mode, set by the property trader.admode, no modal
 * dialog is shown.
 */
public class RunMode {

    public static boolean isAdMode() {
        return Boolean.getBoolean("trader.admode");
    }
}
