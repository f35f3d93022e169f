package jclient;

import veldaren.wintab.WintabComponent;

import jutils.Logger;

import trader.tab.TabFrame;

/**
 * Time and sales as the program offers it: the provider that opens its windows (the tape or the
 * classic window, as the instrument info asks), and the frames the tapes are shown in.
 */
public class TimeAndSalesFeature {

	private TimeSalesProvider provider;
	private TimeSalesProvider classic;

	/** The provider that opens the time and sales windows. */
	public void setProvider(TimeSalesProvider provider) {
		this.provider = provider;
	}

	public TimeSalesProvider getProvider() {
		return provider;
	}

	/** The provider of the classic window, which a tape's Classic tab opens. */
	public void setClassic(TimeSalesProvider classic) {
		this.classic = classic;
	}

	/** Time and sales is offered once its provider is installed. */
	public boolean isActive() {
		return provider != null;
	}

	/** Whether time and sales is offered to the user: its provider is installed. */
	public boolean supported() {
		return isActive();
	}

	/** Opens a time and sales window for the contract. */
	public void open(Contract contract, Object origin) {
		open(provider, contract);
	}

	/** Opens the classic time and sales window for the contract. */
	public void openClassic(Contract contract) {
		open(classic != null ? classic : provider, contract);
	}

	private static void open(TimeSalesProvider provider, Contract contract) {
		if (provider == null) {
			Logger.log("Time and sales is not available");
			return;
		}
		provider.openWindow(contract instanceof ErrorCodes ? (ErrorCodes) contract : ErrorCodes.EMPTY, null);
	}

	/** A frame of its own for the tape whose frame key it is; the tape is put in it. */
	public TabFrame createFrame(String key) {
		TabFrame frame = new TabFrame(ClientApplication.getInstance(), null);
		frame.setName(key);
		WintabComponent component = WintabComponent.forFrameKey(key);
		if (component != null) {
			component.attach(frame);
		}
		return frame;
	}
}
