package feature.market;

import belvalio.SizeDisplayType;

/**
 * The bid and ask sizes of a contract as shown in a quote panel, and the conversion of sizes
 * typed by the user.
 */
public interface DisplayView {

    String getBidText();

    String getAskText();

    SizeDisplayType getSizeDisplayType();

    boolean isValidSize(double size);

    double toInternalSize(double size);

    default DisplayView getOptions() {
        return this;
    }

    /** With lenient pricing a typed price need not sit on the tick grid. */
    default boolean isLenientPricing() {
        return false;
    }
}
