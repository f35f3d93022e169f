package belvalio;

/**
 * Shows a contract's sizes: getSizeDisplayType() how they are shown, formatSize(size) a size as shown. PLAIN shows a size as
 * the number itself.
 */
public interface IPriceFormatter {
	IPriceFormatter PLAIN = new IPriceFormatter() {
	};

	default SizeDisplayType getSizeDisplayType() {
		return SizeDisplayType.PLAIN;
	}

	default Object formatSize(int size) {
		return Integer.valueOf(size);
	}
}
