package jfix;

/** Tests on the FIX side codes. */
public final class SideUtils {
    private SideUtils() {
    }

    public static boolean isBuy(char side) {
        return Sides.isBuy(side);
    }
}
