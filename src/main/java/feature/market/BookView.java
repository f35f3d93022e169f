package feature.market;

import belvalio.SizeDisplayType;

/**
 * The best bid and ask of a contract as shown in a quote panel.
 */
public interface BookView {

    /** Shown where no book is wanted: empty texts and no size. */
    BookView NONE = new Empty();

    String getBidText();

    String getAskText();

    double getBestSize();

    SizeDisplayType getDisplayType();

    void destroy();

    final class Empty implements BookView {

        public String getBidText() {
            return "";
        }

        public String getAskText() {
            return "";
        }

        public double getBestSize() {
            return 0.0D;
        }

        public SizeDisplayType getDisplayType() {
            return SizeDisplayType.PLAIN;
        }

        public void destroy() {
        }
    }
}
