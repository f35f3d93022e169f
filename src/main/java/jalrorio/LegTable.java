package jalrorio;

/**
 * The view of a combo's legs, told when it gains the focus.
 */
interface LegTable {

    void onFocusGained();
}
