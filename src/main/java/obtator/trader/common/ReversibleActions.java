package obtator.trader.common;

/**
 * Actions of a list whose order can be turned over.
 */
public interface ReversibleActions {

    /** Turns the order of the list over. */
    void onReverse();
}
