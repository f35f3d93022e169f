package jcolumn;

import ji18n.Language;

/**
 * Header and tip of the columns that expand or collapse the lending rows of a ticker.
 */
public class SLBTickerExpandCollapseColumn {

    /** The header. */
    public static String headerText() {
        return Language.get("SLB_Expand_Collapse");
    }

    /** The tip. */
    public static String toolTipText() {
        return Language.get("SLB_Expand_Collapse_Tip");
    }
}
