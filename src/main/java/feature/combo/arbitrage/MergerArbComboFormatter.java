package feature.combo.arbitrage;

import belvalio.IPriceFormatter;
import belvalio.SizeDisplayType;

import jclient.ErrorCodes;

/**
 * Sizes of a merger arbitrage combo, shown as a combo's.
 */
public class MergerArbComboFormatter implements IPriceFormatter {
	private final ErrorCodes contract;

	public MergerArbComboFormatter(ErrorCodes contract) {
		this.contract = contract;
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public SizeDisplayType getSizeDisplayType() {
		return SizeDisplayType.COMBO;
	}
}
