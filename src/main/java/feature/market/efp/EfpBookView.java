package feature.market.efp;

import belvalio.DisplayType;

import feature.market.StandardBookView;

import jclient.ErrorCodes;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

/**
 * The book of an EFP contract; its display type switches in place.
 */
public class EfpBookView extends StandardBookView {
	private DisplayType displayType;

	public EfpBookView(ErrorCodes contract, KeepAlivePreference preference, DisplayType displayType) {
		super(contract, TopView.REGULAR, preference);
		this.displayType = displayType;
	}

	public DisplayType getEfpDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}
}
