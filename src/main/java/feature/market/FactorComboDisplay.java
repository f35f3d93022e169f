package feature.market;

import java.util.ArrayList;
import java.util.List;

import belvalio.IPriceFormatter;
import belvalio.SizeDisplayType;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * The sizes of a factor combo: shown as a combo's, each size as the formatter it wraps shows it.
 */
public class FactorComboDisplay implements IPriceFormatter {
	private final ErrorCodes contract;
	private final KeepAlivePreference preference;
	private final IPriceFormatter formatter;

	public FactorComboDisplay(ErrorCodes contract, KeepAlivePreference preference, IPriceFormatter formatter) {
		this.contract = contract;
		this.preference = preference;
		this.formatter = formatter != null ? formatter : IPriceFormatter.PLAIN;
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public KeepAlivePreference getPreference() {
		return preference;
	}

	public SizeDisplayType getSizeDisplayType() {
		return SizeDisplayType.COMBO;
	}

	public Object formatSize(int size) {
		return formatter.formatSize(size);
	}

	/** The sizes as shown. */
	public List formatSizes(List sizes) {
		List shown = new ArrayList();
		for (Object size : sizes) {
			shown.add(formatSize(((Number) size).intValue()));
		}
		return shown;
	}
}
