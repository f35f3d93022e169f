package feature.pricehistory.navigation;

import solleza.data.TapeFilterActionType;

/**
 * The filter actions the price history takes, by branch: 1 for the jump to a date; every other
 * action is 0.
 */
class FilterActionMap {
    static final int[] actionIndex = new int[TapeFilterActionType.values().length];

    static {
        actionIndex[TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME.ordinal()] = 1;
    }
}
