package feature.market;

import belvalio.SizeDisplayType;

import jclient.ErrorCodes;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

/**
 * The bid and ask sizes of a contract as its market data holds them, in one size display type.
 */
public class StandardDisplayView implements DisplayView {
	private final ErrorCodes contract;
	private final TopView view;
	private final KeepAlivePreference preference;
	private final SizeDisplayType type;

	public StandardDisplayView(ErrorCodes contract, TopView view, KeepAlivePreference preference) {
		this(contract, view, preference, SizeDisplayType.PLAIN);
	}

	public StandardDisplayView(ErrorCodes contract, TopView view, KeepAlivePreference preference, SizeDisplayType type) {
		this.contract = contract;
		this.view = view;
		this.preference = preference;
		this.type = type;
	}

	public TopView getView() {
		return view;
	}

	public KeepAlivePreference getPreference() {
		return preference;
	}

	public String getBidText() {
		return String.valueOf(contract.marketData().getBidSize());
	}

	public String getAskText() {
		return String.valueOf(contract.marketData().getAskSize());
	}

	public SizeDisplayType getSizeDisplayType() {
		return type;
	}

	public boolean isValidSize(double size) {
		return size > 0;
	}

	public double toInternalSize(double size) {
		return size;
	}

	public PriceView getSizeRules() {
		return contract.getSizeRules();
	}
}
