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

    /** What sizes of the contract may be; none has fractions unless its rules say so. */
    default PriceView getSizeRules() {
        return jclient.ErrorCodes.EMPTY.getSizeRules();
    }

    /** A size as stored, in the units typed by the user: the inverse of toInternalSize. */
    default double toDisplaySize(double size) {
        return size;
    }

    default DisplayView getOptions() {
        return this;
    }

    /** With lenient pricing a typed price need not sit on the tick grid. */
    default boolean isLenientPricing() {
        return false;
    }
}
