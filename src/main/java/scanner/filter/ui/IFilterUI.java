package scanner.filter.ui;

/**
 * The filter editors of the scanner.
 */
public interface IFilterUI {

    /**
     * Which filters an editor offers: the standard ones, or every filter including the advanced.
     */
    enum FilterView {
        STANDARD, ADVANCED
    }
}
