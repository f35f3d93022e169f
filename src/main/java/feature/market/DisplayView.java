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

    default Object getOptions() {
        return null;
    }
}
