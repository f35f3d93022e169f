package jcolumn;

import ji18n.Language;

/**
 * Header and tip of the columns that expand or collapse the lending rows of a ticker.
 */
public class SLBTickerExpandCollapseColumn {

    /** The header. */
    public static String a() {
        return Language.get("SLB_Expand_Collapse");
    }

    /** The tip. */
    public static String d() {
        return Language.get("SLB_Expand_Collapse_Tip");
    }
}
