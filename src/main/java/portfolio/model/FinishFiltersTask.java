package portfolio.model;

/**
 * Picks the key an entry is grouped under (select), or the text it shows (toText); a selector
 * gives one of them and the other follows from it.
 */
interface FinishFiltersTask<E, R> {

    default Object select(Object entry) {
        return toText((E) entry);
    }

    default R toText(E entry) {
        return (R) select(entry);
    }
}
