package jclient.record;

/**
 * The prices and sizes of one quote, as the quote formatter reads them.
 */
public interface QuoteSource {
	double getLastPrice();

	double getClosePrice();

	double getBidPrice();

	double getAskPrice();

	double getOpenPrice();

	double getVolume();

	int getBidSize();

	int getAskSize();

	int getLastSize();

	/* States, counts, prices and texts a source may not report: they read as empty. */

	default boolean hasAsk() {
		return false;
	}

	default boolean hasBid() {
		return false;
	}

	default boolean w() {
		return false;
	}

	default boolean x() {
		return false;
	}

	default boolean o() {
		return false;
	}

	default boolean p() {
		return false;
	}

	default boolean N() {
		return false;
	}

	default boolean O() {
		return false;
	}

	default int B() {
		return 0;
	}

	default int C() {
		return 0;
	}

	default double Z() {
		return Double.MAX_VALUE;
	}

	default double ab() {
		return Double.MAX_VALUE;
	}

	default String cb() {
		return null;
	}

	default String db() {
		return null;
	}

	default String eb() {
		return null;
	}

	default String fb() {
		return null;
	}
}
