package feature.market;

import belvalio.SizeDisplayType;

/**
 * Shown where no sizes are wanted: empty texts, and no size is valid.
 */
public class EmptyDisplayView implements DisplayView {
	public static final EmptyDisplayView INSTANCE = new EmptyDisplayView();

	public String getBidText() {
		return "";
	}

	public String getAskText() {
		return "";
	}

	public SizeDisplayType getSizeDisplayType() {
		return SizeDisplayType.PLAIN;
	}

	public boolean isValidSize(double size) {
		return false;
	}

	public double toInternalSize(double size) {
		return size;
	}
}
