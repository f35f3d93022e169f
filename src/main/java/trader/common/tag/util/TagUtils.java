package trader.common.tag.util;

/**
 * Helpers for the names that tags give to the components built from them.
 */
public class TagUtils {

    /** The name an item has when it was given none: an empty one. */
    private static final String UNSET_NAME = "";

    public static String unsetName() {
        return UNSET_NAME;
    }
}
