package feature.selector;

/**
 * The selector's options.
 */
public class SelectorOptions {
    public static final SelectorOption TIME_AND_SALES = new SelectorOption("Time-Sales");

    private SelectorOptions() {
    }
}
