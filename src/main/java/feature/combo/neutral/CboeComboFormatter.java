package feature.combo.neutral;

import belvalio.IPriceFormatter;
import belvalio.SizeDisplayType;

import jclient.ErrorCodes;

/**
 * Sizes of a CBOE delta neutral combo, shown as a spread's.
 */
public class CboeComboFormatter implements IPriceFormatter {
	private final ErrorCodes contract;

	private CboeComboFormatter(ErrorCodes contract) {
		this.contract = contract;
	}

	public static IPriceFormatter create(ErrorCodes contract) {
		return new CboeComboFormatter(contract);
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public SizeDisplayType getSizeDisplayType() {
		return SizeDisplayType.SPREAD;
	}
}
